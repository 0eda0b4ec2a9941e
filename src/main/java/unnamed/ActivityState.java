/*
 * Treats a null, finishing or destroyed activity alike as gone.
 */
package unnamed;

public final class ActivityState {
    public static boolean isDestroyed(android.app.Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
