/*
 * Adds a TextView to the menu and listener of the base holder.
 */
package unnamed;

import android.widget.TextView;

/** Holds the menu view of a list screen (ActivityQRList). */
public class MenuHolder extends MenuHolderBase {
    public TextView menuView;
}
