/*
 * Plain mutable holder; both fields stay null until a caller assigns them.
 */
package unnamed;

import android.widget.PopupWindow;

/** A popup to choose a state in: the chosen value, and the window while it shows. */
public class StatePopup {
    public Object selectedValue;
    public PopupWindow popupWindow;
}
