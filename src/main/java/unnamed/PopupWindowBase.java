/*
 * Drop-down list popup attached to an anchor view and built on CompatPopupWindow. The constructor
 * reads offsets and the background from style attributes. show() creates the DropDownList lazily,
 * sizes it from the background padding and the measured content, and then either updates a popup
 * that is already showing or shows it as a drop-down from the anchor. dismiss() discards the list,
 * so the next show builds a new one. tempRect is scratch space shared by setWidth and show.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.WeakHashMap;

public abstract class PopupWindowBase implements ListPopup {
    public final Context context;
    public ListAdapter adapter;
    public DropDownList dropDownList;
    public int horizontalOffset;
    public int verticalOffset;
    /**
     * True once an offset is set explicitly or a non-zero one comes from the style. While it is
     * false, show() derives the offset from the background padding.
     */
    public boolean verticalOffsetSet;
    /**
     * Fixed at -2, so show() passes the measured heightSize as the popup height.
     */
    public final int width = -2;
    /**
     * -2 follows the anchor's width and -1 is passed to the popup unchanged. Any other value is a
     * pixel width that setWidth has already padded.
     */
    public int pendingWidth = -2;
    public final int layoutType = 1002;
    public Rect epicenterBounds;
    public boolean modal;
    public View anchorView;
    public boolean overlapAnchor;
    public boolean overlapAnchorSet;
    public int verticalOffsetBase = 0;
    public final int maxHeight = Integer.MAX_VALUE;
    public final PopupRunnable hideRunnable = new PopupRunnable(this, 1);
    public final ViewTouchListener touchInterceptor = new ViewTouchListener(this, 2);
    public final PopupScrollListener scrollListener = new PopupScrollListener(this, 1);
    public final PopupRunnable showDropDownRunnable = new PopupRunnable(this, 0);
    public final Rect tempRect = new Rect();
    public AdapterView.OnItemClickListener onItemClickListener;
    public final Handler handler;
    public PopupDataSetObserver dataSetObserver;
    public final CompatPopupWindow popup;

    /**
     * @param context  Context used for contained views.
     * @param attrs    Attribute set which may contain style info.
     * @param defStyle Default style id for this popup window if not defined in the
     *                 attribute set.
     */

    public PopupWindowBase(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Built on the main looper, so posted runnables run on that thread.
        handler = new Handler(context.getMainLooper());

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.LIST_POPUP_WINDOW, defStyle, 0);
        horizontalOffset = a.getDimensionPixelOffset(0, 0);
        verticalOffset = a.getDimensionPixelOffset(1, 0);
        // A style value of 0 counts as not set, which lets show() replace it.
        if (verticalOffset != 0) {
            verticalOffsetSet = true;
        }
        a.recycle();

        CompatPopupWindow popup = new CompatPopupWindow(context, attrs, defStyle, 0);
        a = context.obtainStyledAttributes(attrs, StyleableAttrs.POPUP_WINDOW, defStyle, 0);
        if (a.hasValue(2)) {
            popup.setOverlapAnchor(a.getBoolean(2, false));
        }
        int resourceId;
        // A resource id is loaded through DrawableLoader; the drawable is read directly from the
        // array only when no id is given.
        Drawable d = a.hasValue(0) && (resourceId = a.getResourceId(0, 0)) != 0
                ? DrawableLoader.getDrawable(context, resourceId)
                : a.getDrawable(0);
        popup.setBackgroundDrawable(d);
        a.recycle();

        this.popup = popup;

        popup.setInputMethodMode(1);
    }

    @Override
    public final boolean isShowing() {
        return popup.isShowing();
    }

    public final int getHorizontalOffset() {
        return horizontalOffset;
    }

    public final int getVerticalOffset() {
        // Returns 0 while no offset was set, even if show() has stored a padding-derived value in
        // verticalOffset.
        if (!verticalOffsetSet) {
            return 0;
        }

        return verticalOffset;
    }

    public final void setVerticalOffset(int offset) {
        verticalOffset = offset;
        verticalOffsetSet = true;
    }

    public final void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    /**
     * Set the width of the popup window. Must be a fixed size.
     * <p>
     * The actual set width will be the specified width + horizontal padding from the background
     * drawable if available.
     *
     * @param width Width in pixels
     */
    public final void setWidth(int width) {
        // Background padding is added to the requested width. For example, 200 px with 8 px left
        // and right padding gives a pendingWidth of 216.
        Drawable d = popup.getBackground();
        if (d != null) {
            d.getPadding(tempRect);
            this.pendingWidth = tempRect.left + width + tempRect.right;
        } else {
            this.pendingWidth = width;
        }
    }

    @Override
    public final void dismiss() {
        popup.dismiss();
        popup.setContentView(null);
        // Clearing the list makes the next show() build and wire a new one. Any pending hide
        // runnable is cancelled.
        dropDownList = null;
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    public final void show() {
        int heightSize = 0;

        DropDownList dropDownList = this.dropDownList;
        ViewGroup contentView;
        // The list is built and configured once and reused until dismiss(). hijackFocus is the
        // opposite of modal.
        if (dropDownList == null) {
            dropDownList = createDropDownListView(context, !modal);
            this.dropDownList = dropDownList;

            dropDownList.setAdapter(adapter);
            dropDownList.setOnItemClickListener(onItemClickListener);
            dropDownList.setFocusable(true);
            dropDownList.setFocusableInTouchMode(true);
            dropDownList.setOnItemSelectedListener(new PopupItemSelectedListener(this, 0));
            dropDownList.setOnScrollListener(scrollListener);

            popup.setContentView(dropDownList);
        } else {
            contentView = (ViewGroup) popup.getContentView();
        }

        final Drawable background = popup.getBackground();

        int bkgOffset = 0;
        // bkgOffset is the background's total vertical padding; top 10 and bottom 10 give 20.
        if (background != null) {
            background.getPadding(tempRect);
            final int bkgBottom = tempRect.top + tempRect.bottom;
            bkgOffset = bkgBottom;

            // Without an explicit offset, the popup is moved up by the background's top padding,
            // for example -10 for 10 px.
            if (!verticalOffsetSet) {
                verticalOffset = -tempRect.top;
            }
        } else {
            bkgOffset = 0;
            tempRect.setEmpty();
        }

        final boolean ignoreBottomDecorations = popup.getInputMethodMode() == 2;
        // Height available from the anchor at this offset. Bottom decorations are ignored when the
        // input method mode is 2.
        final int maxHeight = popup.getMaxAvailableHeight(anchorView, verticalOffset, ignoreBottomDecorations);

        if (width == -1) {
            heightSize = maxHeight + bkgOffset;
        } else {
            final int childWidthSpec;
            // The width spec bounds measurement. -2 allows up to the screen width less the
            // horizontal padding, -1 requires exactly that width, and a fixed width requires
            // exactly pendingWidth. For example, on a 1080 px screen with 8 px on each side, -2
            // measures AT_MOST 1064.
            switch (pendingWidth) {
                case -2:
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            context.getResources().getDisplayMetrics().widthPixels - (tempRect.left + tempRect.right),
                            View.MeasureSpec.AT_MOST);
                    break;
                case -1:
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            context.getResources().getDisplayMetrics().widthPixels - (tempRect.left + tempRect.right),
                            View.MeasureSpec.EXACTLY);
                    break;
                default:
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(pendingWidth, View.MeasureSpec.EXACTLY);
            }
            final int listContent = dropDownList.measureContentHeight(childWidthSpec, maxHeight);

            int listVertPadding = 0;

            if (listContent > 0) {
                // Add padding only if the list has items in it
                final int listPaddings = dropDownList.getPaddingTop() + dropDownList.getPaddingBottom();
                listVertPadding = listPaddings + bkgOffset;
            }

            // Example: 300 px of content, 4 px list padding top and bottom and 20 px background
            // padding give 300 + 8 + 20 = 328. An empty list gives 0.
            heightSize = listContent + listVertPadding;
        }

        final boolean ignoreBottomDecorations2 = popup.getInputMethodMode() == 2;
        popup.setWindowLayoutType(layoutType);

        // A popup that is already showing is only updated, and only while the anchor is attached
        // to a window; otherwise nothing changes.
        if (popup.isShowing()) {
            WeakHashMap viewTags = ViewCompatHelper.viewTags;
            if (anchorView.isAttachedToWindow()) {
                final int widthSpec3 = this.pendingWidth == -1
                        // The call to PopupWindow's update method below can accept -1 for any
                        // value you do not want to update.
                        ? -1
                        : this.pendingWidth == -2 ? anchorView.getWidth() : this.pendingWidth;

                final int heightSpec;
                if (width == -1) {
                    if (!ignoreBottomDecorations2) {
                        heightSpec = -1;
                    } else {
                        heightSpec = heightSize;
                    }
                    if (ignoreBottomDecorations2) {
                        popup.setWidth(this.pendingWidth == -1 ? -1 : 0);
                        popup.setHeight(0);
                    } else {
                        popup.setWidth(this.pendingWidth == -1 ? -1 : 0);
                        popup.setHeight(-1);
                    }
                } else if (width == -2) {
                    heightSpec = heightSize;
                } else {
                    heightSpec = width;
                }

                popup.setOutsideTouchable(true);
                // Any other negative size is also mapped to -1 before the call.
                popup.update(
                        anchorView, horizontalOffset,
                        verticalOffset, widthSpec3 < 0 ? -1 : widthSpec3,
                        heightSpec < 0 ? -1 : heightSpec);
            }
        } else {
            // First show: the width follows the same rules as an update, and the height is the
            // measured content.
            final int widthSpec = pendingWidth == -1
                    ? -1
                    : pendingWidth == -2
                    ? anchorView.getWidth() : pendingWidth;
            final int heightSpec = width == -1
                    ? -1
                    : (width == -2 ? heightSize : width);

            popup.setWidth(widthSpec);
            popup.setHeight(heightSpec);
            popup.setIsClippedToScreen(true);
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor(touchInterceptor);

            // Overlap is applied only when overlapAnchorSet is true. Otherwise any value from the
            // style, set in the constructor, stays.
            if (overlapAnchorSet) {
                popup.setOverlapAnchor(overlapAnchor);
            }

            popup.setEpicenterBounds(epicenterBounds);
            popup.showAsDropDown(anchorView, horizontalOffset, verticalOffset, verticalOffsetBase);

            // Clears any selection. When the popup is not modal or the list is in touch mode, the
            // selection highlight is also hidden and the list is laid out again.
            dropDownList.setSelection(-1);
            if (!modal || dropDownList.isInTouchMode()) {
                DropDownList list = dropDownList;

                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                }
            }

            // Non-modal popups post showDropDownRunnable to the main-looper handler, so it runs
            // after this call returns.
            if (!modal) {
                handler.post(showDropDownRunnable);
            }
        }
    }

    @Override
    public final DropDownList getListView() {
        return dropDownList;
    }

    public final Drawable getBackground() {
        return popup.getBackground();
    }

    public final void setBackgroundDrawable(Drawable d) {
        popup.setBackgroundDrawable(d);
    }

    /**
     * The observer is created on the first call and then moved between adapters. It is
     * unregistered from the old adapter before the new one is registered, and a null adapter
     * leaves it registered nowhere.
     */
    public void setAdapter2(ListAdapter adapter) {
        if (dataSetObserver == null) {
            dataSetObserver = new PopupDataSetObserver(this, 1);
        } else if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }

        if (dropDownList != null) {
            dropDownList.setAdapter(this.adapter);
        }
    }

    /**
     * Factory for the list view, called by show() when no list exists. Subclasses can override it
     * to supply their own DropDownList.
     */
    public DropDownList createDropDownListView(Context context, boolean hijackFocus) {
        return new DropDownList(context, hijackFocus);
    }
}
