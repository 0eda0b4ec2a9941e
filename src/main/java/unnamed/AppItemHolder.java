/*
 * The context is fixed at construction; the two views start null until the code that builds the
 * cell assigns them.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one home grid cell. */
public final class AppItemHolder {
    public final Context context;
    public TextView name;
    public ImageView logo;

    public AppItemHolder(Context context) {
        this.context = context;
    }
}
