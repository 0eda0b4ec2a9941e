package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

// Expands and collapses the action views of a Toolbar's menu items.
public final class ToolbarMenuPresenter implements ActionPanel {
    public final Toolbar toolbar;
    public MenuData menu;
    public MenuEvent expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public final boolean expandItem(MenuItemData item) {
        return false;
    }

    @Override
    public final boolean dispatchEvent(MenuEvent item) {
        // A collapsible view is notified before it is detached, while it is still attached to the
        // toolbar.
        Toolbar toolbar = this.toolbar;

        // 1. Notify a collapsible action view that it is collapsing
        if (toolbar.t instanceof CollapsibleView) {
            ((CollapsibleView) toolbar.t).onActionViewCollapsed();
        }
        // 2. Remove the action view and the collapse button from the toolbar
        toolbar.removeView(toolbar.t);
        toolbar.removeView(toolbar.s);

        // 3. Clear the expanded action view
        toolbar.t = null;

        // 4. Re-add the views that were hidden while the action view was expanded
        for (int i = toolbar.P.size() - 1; i >= 0; i--) {
            // The expand loop adds children to P from last to first, so walking P backwards
            // restores their original order.
            toolbar.addView((View) toolbar.P.get(i));
        }
        toolbar.P.clear();

        // Forget the expanded item
        this.expandedItem = null;

        // The layout request comes after all views are swapped back.
        toolbar.requestLayout();

        // Mark the item's action view as collapsed
        item.actionViewExpanded = false;

        // Notify the item's menu that its items changed
        item.menu.onItemsChanged(false);

        return true;
    }

    @Override
    public final boolean isExpanded() {
        return false;
    }

    @Override
    public final boolean removeItem(MenuEvent item) {
        // Expansion and collapse happen only here and in dispatchEvent. expandItem and isExpanded
        // always return false.
        Toolbar toolbar = this.toolbar;

        // Make sure the collapse button exists
        toolbar.c();
        // Attach the collapse button to this toolbar
        if (toolbar.s.getParent() != toolbar) {
            // Remove it from its current parent
            if (toolbar.s.getParent() instanceof ViewGroup) {
                ((ViewGroup) toolbar.s.getParent()).removeView(toolbar.s);
            }
            toolbar.addView(toolbar.s);
        }

        // Store the item's action view on the toolbar and remember the item
        View actionView = item.getActionView();
        toolbar.t = actionView;
        this.expandedItem = item;
        // Attach the action view to this toolbar
        if ( toolbar.t.getParent() != toolbar) {
            // addView throws if the view still has another parent, so it is detached first.
            if ( toolbar.t.getParent() instanceof ViewGroup ) {
                ((ViewGroup)toolbar.t.getParent()).removeView(toolbar.t);
            }

            ExtraMarginLayoutParams params = Toolbar.h();
            // Start-aligned with the toolbar's vertical gravity, marked with view type 2 (expanded)
            params.weight = toolbar.y & 0x70 | 0x800003;
            // Priority 2 keeps this view through the hide loop below. With a vertical gravity of
            // 0x10, the weight set above is 0x800013.
            params.priority = 2;
            toolbar.t.setLayoutParams(params);
            toolbar.addView(toolbar.t);
        }

        // Hide every other child except the menu view, keeping them for when the action view collapses
        for ( int i = toolbar.getChildCount() - 1; i >= 0; --i ) {
            // Walking from the last child down means removeViewAt does not shift the children
            // still to be visited.
            View v = toolbar.getChildAt(i);
            if (((ExtraMarginLayoutParams)v.getLayoutParams()).priority != 2 && v != toolbar.a) {
                toolbar.removeViewAt(i);
                toolbar.P.add(v);
            }
        }

        toolbar.requestLayout();

        // Mark the item's action view as expanded
        item.actionViewExpanded = true;

        // Notify the item's menu that its items changed
        item.menu.onItemsChanged(false);
        // The expanded callback runs last, after the view is attached and the menu notified.
        if (toolbar.t instanceof CollapsibleView) {
            ((CollapsibleView)toolbar.t).onActionViewExpanded();
        }

        return true;
    }

    @Override
    public final void clear() {
        if ( expandedItem != null ) {
            // Check whether the expanded item is still in the menu
            boolean contained = false;
            MenuData menu = this.menu;
            // With no menu attached, contained stays false and the expanded item is collapsed.
            if ( menu != null ) {
                int size = menu.items.size();
                for ( int i = 0; i < size; ++i ) {
                    if ( this.menu.getItem(i) == expandedItem ) {
                        contained = true;
                        break;
                    }
                }
            }
            if ( !contained ) {
                // The expanded item is gone, so collapse it
                dispatchEvent(expandedItem);
            }
        }
    }

    @Override
    public final void setMenuVisible(MenuData menu, boolean closeAll) {
    }

    @Override
    public final void attach(Context context, MenuData menu) {
        MenuData menu2;
        MenuEvent item;
        // Collapse the item expanded in the previous menu
        if ( (menu2 = this.menu) != null ) {
            // The old menu collapses its own expanded item before the new menu replaces it.
            if ( (item = this.expandedItem) != null ) {
                menu2.collapseItem(item);
            }
        }

        this.menu = menu;
    }
}
