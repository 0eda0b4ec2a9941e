/*
 * Shows a bitmap in the host's main image view, sized to the view's height, and then reads a
 * four-number box from the JSON text. Once the box is parsed, a follow-up task built with this
 * object is posted to run one second later, so it sees left, top, right and bottom as parsed here,
 * with offsetX and offsetY at 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortavia.ui.ActivityMainHost;

import org.json.JSONArray;
import org.json.JSONException;

public final class ImageLayoutTask implements Runnable {
    public int bottom;
    public final ActivityMainHost host;
    public final String json;
    public int left;
    public int offsetX;
    public int offsetY;
    public int right;
    public final String title;
    public int top;
    public final String url;
    public final int index;
    public final Bitmap bitmap;

    public ImageLayoutTask(ActivityMainHost host, Bitmap bitmap, String json, String title, String url, int index) {
        this.host = host;
        this.bitmap = bitmap;
        this.json = json;
        this.title = title;
        this.url = url;
        this.index = index;
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        // Width-to-height ratio: a 200x100 bitmap in a view 300 px tall and 500 px wide gives
        // width 600 and a left margin of 500 - 600 = -100.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        ImageView imageView = (ImageView) this.host.viewHolder.mainImage;
        int width = Math.round(imageView.getHeight() * ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, imageView.getHeight());
        params.setMargins(imageView.getWidth() - width, 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
        // A missing entry or text that is not JSON stops here, so the follow-up is never posted,
        // though the image stays set.
        try {
            JSONArray array = new JSONArray(this.json);
            this.left = array.getInt(0);
            this.top = array.getInt(1);
            this.right = array.getInt(2);
            this.bottom = array.getInt(3);
        } catch (JSONException exp) {
            exp.printStackTrace();
            return;
        }
        imageView.postDelayed(new ViewPostTask(this, 7), 1000L);
    }
}
