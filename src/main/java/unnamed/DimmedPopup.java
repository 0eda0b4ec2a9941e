/*
 * A popup window that keeps its creating context.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup window that dims the activity behind it while shown. */
public class DimmedPopup extends PopupWindow {
    public final Context context;

    public DimmedPopup(Context context) {
        super(context);
        this.context = context;
    }
}
