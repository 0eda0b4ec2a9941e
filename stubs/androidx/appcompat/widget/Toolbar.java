// Stand-in for androidx.appcompat.widget.Toolbar (AppCompat is not served here): a bar that lays
// out its children in a row, the menu view (a) at the end, with the fields the code reads:
// collapse button s, expanded action view t, hidden children P, gravity y, click handler R.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;

import unnamed.ExtraMarginLayoutParams;
import unnamed.MenuItemClickHandler;

public class Toolbar extends ViewGroup {
    public ActionMenuView a;
    public ImageButton s;
    public View t;
    public int y = Gravity.START | Gravity.CENTER_VERTICAL;
    public final ArrayList P = new ArrayList();
    public MenuItemClickHandler R;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ActionMenuView(context);
        addView(a);
    }

    /** Layout params for a child view, START-aligned with no extra weight. */
    public static ExtraMarginLayoutParams h() {
        ExtraMarginLayoutParams params = new ExtraMarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = Gravity.START | Gravity.CENTER_VERTICAL;
        return params;
    }

    /** Makes sure the collapse button exists. */
    public final void c() {
        if (s == null) {
            s = new ImageButton(getContext());
            s.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            ExtraMarginLayoutParams params = h();
            params.priority = 2;
            s.setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only children, margins and padding count here; the real Toolbar also reserves its
        // content insets.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, width, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The menu view sits at the right and the other children run left to right from the left
        // padding, whatever the layout direction or gravity. The real Toolbar mirrors this in
        // right-to-left layouts.
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int inner = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int top = getPaddingTop() + Math.max(0, (inner - h) / 2);
            if (child == a) {
                int x = right - lp.rightMargin - w;
                child.layout(x, top, x + w, top + h);
                right = x - lp.leftMargin;
            } else {
                int x = left + lp.leftMargin;
                child.layout(x, top, x + w, top + h);
                left = x + w + lp.rightMargin;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ExtraMarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return h();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ExtraMarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ExtraMarginLayoutParams ? new ExtraMarginLayoutParams((ExtraMarginLayoutParams) p) : new ExtraMarginLayoutParams(p);
    }
}
