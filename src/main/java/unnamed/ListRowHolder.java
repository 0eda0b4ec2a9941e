/*
 * Holds references to one list row's container and its title, subtitle and time text views.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListRowHolder {
    public RelativeLayout container;
    public TextView subtitle;
    public TextView time;
    public TextView title;
}
