package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/** The platform's scroll-in-direction action (API 34 and up). */
public final class ScrollDirectionFactory {
    public static AccessibilityAction createAction() {
        return AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
