/*
 * Reads Build.VERSION fields and AccessibilityAction constants by reflection at run time, since
 * the compile SDK may lack them, and falls back when they are absent.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Platform values newer than the SDK this builds against, read at run time: the full version
 * (major * 100000 + minor) and accessibility actions by field name.
 */
public final class VersionConstants {
    /**
     * Computed once, when the class is first loaded.
     */
    public static final int current = readFullVersion();

    static int readFullVersion() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            // Without SDK_INT_FULL the minor part is taken as 0; for example, SDK_INT 34 gives
            // 3400000.
            return Build.VERSION.SDK_INT * 100000;
        }
    }

    /** The platform's AccessibilityAction constant of that name, or null where it has none. */
    public static AccessibilityAction action(String name) {
        try {
            return (AccessibilityAction) AccessibilityAction.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException is a ReflectiveOperationException, so a missing name ends here.
            return null;
        }
    }
}
