/*
 * Bitmap callback for list-row thumbnails that shows or hides the request's view depending on
 * whether a bitmap arrived.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/** Thumbnail loads of list rows (kind 4: the file manager's previews): a failed load hides the preview. */
public final class ImageLoadListener implements BitmapCallback {
    public final int kind;

    public ImageLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        // A null bitmap means the load failed, so the view is taken out of layout rather than left
        // as an empty box.
        request.view.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onStarted() {
    }
}
