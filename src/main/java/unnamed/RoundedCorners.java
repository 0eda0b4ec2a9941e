/*
 * Draws a loaded bitmap into a new same-sized ARGB_8888 bitmap through a clamped shader, so only a
 * rounded rectangle inset by margin on every side keeps pixels and the area outside it stays
 * transparent, then sets that copy on the request's view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Shows a loaded image with rounded corners (radius in pixels, inset by margin). */
public class RoundedCorners implements BitmapCallback {
    public final int radius;
    public final int margin;

    public RoundedCorners(int radius) {
        this(radius, 0);
    }

    public RoundedCorners(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    public static Bitmap round(Bitmap src, int radius, int margin) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With margin 4 on a 100x80 image the rectangle spans x 4 to 96 and y 4 to 76, and radius
        // is used for both corner axes.
        new Canvas(out).drawRoundRect(new RectF(margin, margin, src.getWidth() - margin, src.getHeight() - margin), radius, radius, paint);
        return out;
    }

    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        // A null bitmap or a request without a view leaves the view untouched.
        if (bitmap != null && request.view != null) {
            request.view.setImageBitmap(round(bitmap, radius, margin));
        }
    }

    @Override
    public void onStarted() {
    }
}
