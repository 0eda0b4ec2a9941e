/*
 * Two-method callback: a start notice, and delivery of a Bitmap with its ImageRequest.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(ImageRequest request, Bitmap bitmap);

    void onStarted();
}
