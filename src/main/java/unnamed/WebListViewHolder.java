/*
 * Holds a single TextView reference, null until assigned.
 */
package unnamed;

import android.widget.TextView;

/** The menu view of the latest-shares list. */
public final class WebListViewHolder {
    public TextView menuView;
}
