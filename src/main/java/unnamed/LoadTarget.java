/*
 * Three callbacks: onPrepareLoad with a placeholder drawable, onBitmapFailed with an error
 * drawable and onBitmapLoaded with the loaded object.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Receives the result of an ImageRequestBuilder load, on the UI thread. */
public abstract class LoadTarget {
    public abstract void onPrepareLoad(Drawable placeholder);

    public abstract void onBitmapFailed(Drawable error);

    /** resource is the loaded object: a File for download-only requests. */
    public abstract void onBitmapLoaded(Object resource);
}
