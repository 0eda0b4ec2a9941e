/*
 * Forwards each message to the app-wide HSApplication.instance.showToast, so callers need no
 * context.
 */
package unnamed;

import com.p2p.main.HSApplication;

/** Shows short messages of a screen. */
public final class Toaster {
    public final void show(String message) {
        HSApplication.instance.showToast(message);
    }
}
