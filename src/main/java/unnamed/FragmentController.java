/*
 * Three separate deques keep pending activity-result, permission and intent-sender requests apart,
 * so each kind of result is matched only against its own queue.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The fragment manager parts that route results back to fragments: requests waiting for an
 * activity result, a permission result or an intent-sender result, and the active fragments.
 */
public final class FragmentController {
    public static int logLevel = android.util.Log.WARN;

    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final ArrayDeque<LaunchedFragmentInfo> permissionRequests = new ArrayDeque<>();
    public final ArrayDeque<LaunchedFragmentInfo> pendingIntentSenders = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    public static boolean isLoggingEnabled(int level) {
        // With logLevel at WARN, isLoggingEnabled(Log.DEBUG) is false and
        // isLoggingEnabled(Log.ERROR) is true; lowering logLevel lets more levels pass.
        return level >= logLevel;
    }
}
