/*
 * Mutable holder of a ListView and a TextView for the menu.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

/** Views of activity_rss_list. */
public final class ListViewHolder {
    public ListView listView;
    public TextView menuView;
}
