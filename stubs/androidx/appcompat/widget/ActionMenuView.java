// Stand-in for androidx.appcompat.widget.ActionMenuView (AppCompat is not served here): a
// horizontal row of menu item views holding the two listeners the code reads (G, L).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuItemClickListener;
import unnamed.MenuModeListener;

public class ActionMenuView extends LinearLayout {
    /** Told when the menu presenter opens a (sub)menu. */
    public MenuModeListener G;
    /** Told when a menu item is clicked. */
    public MenuItemClickListener L;

    public ActionMenuView(Context context) {
        this(context, null);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
