/*
 * Tracks one image preload within a batch of size total. The instances of a batch share the two
 * atomic counters. Every result increments completedCount, and a success also increments
 * successCount. The callback whose increment makes completedCount equal to total reports the
 * success count and total to the listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreloadCallback extends LoadTarget {
    public final String url;
    public final AtomicInteger completedCount;
    public final AtomicInteger successCount;
    public final PChatCallbackHub listener;
    public final int total;

    public PreloadCallback(String url, AtomicInteger completedCount,
            AtomicInteger successCount, PChatCallbackHub listener, int total) {
        super();
        this.url = url;
        this.completedCount = completedCount;
        this.successCount = successCount;
        this.listener = listener;
        this.total = total;

    }


    @Override
    public final void onPrepareLoad(Drawable bitmap) {
    }

    @Override
    public final void onBitmapFailed(Drawable e) {
        // A failure counts as completed but not as successful. With total 3 and one failure, the
        // last callback reports (2, 3).
        int completed = this.completedCount.incrementAndGet();
        if (completed == this.total) {
            int doneCount = this.successCount.get();
            this.listener.onLoadProgress(doneCount, this.total);
        }

    }

    @Override
    public final void onBitmapLoaded(Object resource) {
        File file = (File) resource;
        Log2.tag("PCHAT-ImagePreloader").log("Preload done: %s", url);
        int completed = this.completedCount.incrementAndGet();
        // The success is counted before the check, so when this callback is the last one, its own
        // load is included in the reported number.
        int rawSuccess = this.successCount.incrementAndGet();
        if (completed == total) {
            int doneCount = rawSuccess;
            this.listener.onLoadProgress(doneCount, this.total);
        }
    }
}
