/*
 * Checks Log.isLoggable for the tag FragmentManager, so the device's log.tag property decides the
 * answer.
 */
package unnamed;

import android.util.Log;

/** Whether the fragment manager logs at a level. */
public final class FragmentLog {
    private FragmentLog() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
