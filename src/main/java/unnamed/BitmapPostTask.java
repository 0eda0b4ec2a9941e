/*
 * Sets ImageViews, so it has to run on the main thread; kind is stored but not read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nortavia.ui.ActivityMainHost;

/** Shows a loaded bitmap in the image lab's main view (kind 2) and logs the result. */
public final class BitmapPostTask implements Runnable {
    public final ActivityMainHost host;
    public final Bitmap bitmap;
    public final int kind;
    public final boolean keepLayer;

    public BitmapPostTask(ActivityMainHost host, Bitmap bitmap, int kind, boolean keepLayer) {
        this.host = host;
        this.bitmap = bitmap;
        this.kind = kind;
        this.keepLayer = keepLayer;
    }

    @Override
    public final void run() {
        // A null bitmap is only logged, and both views stay unchanged.
        if (this.bitmap == null) {
            this.host.log("图片不存在");
            return;
        }
        ((ImageView) this.host.viewHolder.mainImage).setImageBitmap(this.bitmap);
        // With keepLayer true, the layer view keeps showing its current image.
        if (!this.keepLayer) {
            ((ImageView) this.host.viewHolder.layerImage).setImageBitmap(this.bitmap);
        }
        // The log gives the shown size, for example 640x480.
        this.host.log(String.format("已显示 [%dx%d]", this.bitmap.getWidth(), this.bitmap.getHeight()));
    }
}
