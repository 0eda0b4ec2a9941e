/*
 * Maps a press on the view to the bitmap pixel under it by scaling view coordinates
 * proportionally, then logs that pixel's position and ARGB colour through the host.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.nortavia.ui.ActivityMainHost;

/**
 * Touches on the transparent layer over the lab's image: a press logs the bitmap pixel under the
 * finger (the layer is drawn FIT_XY, so view coordinates scale to bitmap coordinates).
 */
public final class LayerTouchListener implements View.OnTouchListener {
    public final ActivityMainHost host;
    public final Bitmap bitmap;

    public LayerTouchListener(ActivityMainHost host, Bitmap bitmap) {
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every event is consumed, ignored ones included; zero-size views are skipped so the
        // scaling below never divides by zero.
        if (event.getAction() != MotionEvent.ACTION_DOWN || this.bitmap == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return true;
        }
        // Multiplying before dividing keeps precision, and clamping to 0..width-1 holds the edges:
        // a 200-px bitmap in a 400-px view at x=399 gives 199.5, truncated to 199.
        int x = Math.min(this.bitmap.getWidth() - 1, Math.max(0, (int) (event.getX() * this.bitmap.getWidth() / view.getWidth())));
        int y = Math.min(this.bitmap.getHeight() - 1, Math.max(0, (int) (event.getY() * this.bitmap.getHeight() / view.getHeight())));
        // %08X prints the colour as eight hex digits, alpha first.
        this.host.log(String.format("(%d, %d) = #%08X", x, y, this.bitmap.getPixel(x, y)));
        return true;
    }
}
