/*
 * A popup ListView that, when hijackFocus is set, reports focus and window focus while real focus
 * stays elsewhere, and reports touch mode while listSelectionHidden is true. measureContentHeight
 * measures the adapter's rows one by one to size the popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list shown in a drop-down popup. It can hide its selection (while the user touches it)
 * and measure how tall its rows make it.
 */
public class DropDownList extends ListView {
    public final boolean hijackFocus;
    public boolean listSelectionHidden;

    public DropDownList(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
    }

    public final void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return (this.hijackFocus && this.listSelectionHidden) || super.isInTouchMode();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return this.hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return this.hijackFocus || super.hasFocus();
    }

    /**
     * The height of the rows with their dividers and the list's padding, measured at widthSpec;
     * maxHeight once they would be taller.
     */
    public final int measureContentHeight(int widthSpec, int maxHeight) {
        int height = getListPaddingTop() + getListPaddingBottom();
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return height;
        }
        // A divider counts only if it has both height and a drawable; a height of 2 with a null
        // divider adds nothing.
        int divider = getDividerHeight() > 0 && getDivider() != null ? getDividerHeight() : 0;
        View row = null;
        int rowType = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int type = adapter.getItemViewType(i);
            // A row view is reused only within one view type; a type change drops it, so the
            // adapter inflates a fresh row.
            if (type != rowType) {
                row = null;
                rowType = type;
            }
            row = adapter.getView(i, row, this);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
                row.setLayoutParams(params);
            }
            // A fixed positive height is measured exactly; MATCH_PARENT and WRAP_CONTENT fall to
            // UNSPECIFIED and give the row's natural height.
            int heightSpec = params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            row.measure(widthSpec, heightSpec);
            row.forceLayout();
            // Dividers go only between rows: three rows of 40 with divider 2 and padding 8 give
            // 8+40+2+40+2+40 = 132.
            if (i > 0) {
                height += divider;
            }
            height += row.getMeasuredHeight();
            // The loop stops as soon as maxHeight is reached, so long adapters are not measured to
            // the end.
            if (height >= maxHeight) {
                return maxHeight;
            }
        }
        return height;
    }
}
