/*
 * Holds one row's image and text views plus its viewType; these stay null or 0 until a row fills
 * them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one chat list row. */
public final class ViewHolder {
    public int viewType;
    public ImageView image;
    public ImageView background;
    public TextView title;
    public TextView description;
    public TextView loadingText;
    public TextView nextText;
}
