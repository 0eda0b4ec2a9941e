/*
 * Works on a smaller copy: the drawable is drawn into a bitmap downSample times smaller in each
 * direction and blurred there, and the result is returned at that small size for the view to scale
 * up.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Gaussian-like background blur: downsample, then three box-blur passes of the radius. */
public final class BlurManager {
    public static volatile BlurManager instance;

    public float radius = 25f;
    public float downSample = 4f;

    /** A blurred copy of the drawable, or null when it has no size. */
    public final Bitmap blur(Drawable drawable) {
        int w = Math.max(1, (int) (drawable.getIntrinsicWidth() / downSample));
        int h = Math.max(1, (int) (drawable.getIntrinsicHeight() / downSample));
        // Intrinsic size is -1 for drawables without one, such as plain colours, so those return
        // null.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return null;
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        // The radius shrinks with the image: 400x300 at downSample 4 becomes 100x75, and 25 / 4 =
        // 6.25 rounds to r = 6, a window of 13 pixels.
        int r = Math.max(1, Math.round(radius / downSample));
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Three passes of a box blur, each horizontal then vertical, approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    private static int[] boxBlur(int[] src, int w, int h, int r, boolean horizontal) {
        int[] out = new int[src.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int n = 0;
                // The window is cut off at the edges and n counts only the pixels inside, so
                // border averages are not darkened.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = src[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0 to 255.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    /** Puts back the image the view showed before it was blurred. */
    public final void a(android.widget.ImageView view, BlurState state) {
        // state.original must hold the drawable from before the blur; alpha goes back to 1
        // whatever the fade left.
        view.setImageDrawable(state.original);
        view.setAlpha(1f);
    }
}
