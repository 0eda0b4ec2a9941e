/*
 * Accessibility delegate for NestedScrollView that reports the view as a standard ScrollView and
 * pages it by its visible height. Events carry the current scroll position and the vertical range.
 * Node info offers backward/up and forward/down actions only for the directions still open.
 * performAccessibilityAction first lets the base delegate try the action, then scrolls one page
 * clamped to the range and reports whether the position moved.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends ViewAccessibilityDelegate {
    @Override // unnamed.ViewAccessibilityDelegate
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityEvent.setClassName(ScrollView.class.getName());
        // Scrollable only when the content is taller than the viewport; a range of 0 means there
        // is nothing to scroll.
        accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        // Max horizontal scroll is set to the current X, so no horizontal room is reported.
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override // unnamed.ViewAccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, ActionNames actionNames) {
        AccessibilityNodeInfo accessibilityNodeInfo = actionNames.info;
        // The wrapped delegate fills the raw node info before it is adjusted here.
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityNodeInfo.setClassName(ScrollView.class.getName());
        // A disabled view, or one with no scroll range, gets no scroll actions. With range 500, Y
        // 0 adds only forward/down, Y 500 adds only backward/up, and anything in between adds all
        // four.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                if (nestedScrollView.getScrollY() > 0) {
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionItem.ACTION_SCROLL_BACKWARD.action);
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionItem.ACTION_SCROLL_UP.action);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionItem.ACTION_SCROLL_FORWARD.action);
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionItem.ACTION_SCROLL_DOWN.action);
                }
            }
        }
    }

    @Override // unnamed.ViewAccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int min;
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // When the view is untransformed and at least partly on screen, only its visible height
        // counts as a page.
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        // 4096 and 8192 are the scroll forward and scroll backward actions.
        if (i != 4096) {
            if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                int paddingBottom = height - nestedScrollView.getPaddingBottom();
                // A page is the height less both paddings: height 1000 with top 20 and bottom 30
                // gives 950, so from Y 400 the target clamps to 0.
                min = Math.max(nestedScrollView.getScrollY() - (paddingBottom - nestedScrollView.getPaddingTop()), 0);
                // Returns false when already at the target, such as at the top, so the action is
                // reported as not handled.
                if (min != nestedScrollView.getScrollY()) {
                    NestedScrollView nestedScrollView2 = (NestedScrollView) view;
                    nestedScrollView2.u(0 - nestedScrollView2.getScrollX(), min - nestedScrollView2.getScrollY(), true);
                    return true;
                }
                return false;
            } else if (i != android.R.id.accessibilityActionScrollDown) {
                return false;
            }
        }
        // Reached for scroll forward and scroll down. Continuing the example with range 1200, Y
        // 400 + 950 = 1350, which clamps to 1200.
        int paddingBottom2 = height - nestedScrollView.getPaddingBottom();
        min = Math.min((paddingBottom2 - nestedScrollView.getPaddingTop()) + nestedScrollView.getScrollY(), nestedScrollView.getScrollRange());
        if (min != nestedScrollView.getScrollY()) {
            ((NestedScrollView) view).u(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
            return true;
        }
        return false;
    }
}
