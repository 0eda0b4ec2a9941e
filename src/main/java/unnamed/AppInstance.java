/*
 * Holds the context and a deleted flag; ensureActive throws IllegalStateException once the flag is
 * set, so callers check before using the context.
 */
package unnamed;

import android.content.Context;

/**
 * The app the installation belongs to; deleted once the app is torn down.
 */
public final class AppInstance {
    public final Context context;
    public boolean deleted;

    public AppInstance(Context context) {
        this.context = context;
    }

    public void ensureActive() {
        if (this.deleted) {
            throw new IllegalStateException("AppInstance was deleted");
        }
    }
}
