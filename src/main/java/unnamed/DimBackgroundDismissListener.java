/*
 * Reacts to a popup closing by setting the host's activity window alpha back to 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class DimBackgroundDismissListener implements PopupWindow.OnDismissListener {
    public final DimmedPopup host;

    public DimBackgroundDismissListener(DimmedPopup host) {
        this.host = host;
    }

    // Restores full opacity of the activity window once the popup closes.
    @Override
    public final void onDismiss() {
        Context context = this.host.context;
        // With a context that is not an Activity there is no window to reach, so dismissal does
        // nothing.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = 1.0F;
            // setAttributes applies the changed alpha to the window.
            window.setAttributes(attributes);
        }

    }
}
