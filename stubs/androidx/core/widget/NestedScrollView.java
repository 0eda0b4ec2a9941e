// Stand-in for androidx.core.widget.NestedScrollView (AndroidX is not served here): a vertical
// scroller built on android.widget.ScrollView, with the members the code calls.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    {
        setAccessibilityDelegate(new unnamed.NestedScrollViewAccessibilityDelegate().bridge);
    }

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far the content can scroll down: child height less the visible height, at least 0. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        // Child margins are left out of this range in this stub, unlike NestedScrollView, which
        // adds the child's top and bottom margins to the child's height.
        return Math.max(0, child.getHeight() - visible);
    }

    /** Scrolls by (dx, dy) from the current position, animated when smooth is true. */
    public final void u(int dx, int dy, boolean smooth) {
        if (smooth) {
            smoothScrollBy(dx, dy);
        } else {
            scrollBy(dx, dy);
        }
    }
}
