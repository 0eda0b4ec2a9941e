/*
 * Callback that only logs the request's uri under the IMAGE tag when a load produced no bitmap;
 * successful loads and starts do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

/** Logs a cached image that could not be shown. */
public final class ImageResultTask implements BitmapCallback {
    public final int kind;

    public ImageResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        if (bitmap == null) {
            Logger4.tag("IMAGE").warn("cannot show %s", request.uri);
        }
    }

    @Override
    public void onStarted() {
    }
}
