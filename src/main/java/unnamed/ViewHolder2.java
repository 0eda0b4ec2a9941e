/*
 * Holds references to three text views and one image view, with no logic of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    public TextView title;
    public TextView subtitle;
    public TextView action;
    public ImageView icon;
}
