/*
 * Throws IllegalStateException unless the calling thread's looper is the main looper; a thread
 * with no looper fails as well.
 */
package unnamed;

import android.os.Looper;

/** Thread checks. */
public final class Threads {
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
