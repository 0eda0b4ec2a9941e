package unnamed;

import android.app.Activity;

public final class ListUtils {
    /** True when there is no activity or it is finishing or gone. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
