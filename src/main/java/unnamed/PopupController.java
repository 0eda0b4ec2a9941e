package unnamed;

import android.widget.PopupWindow;

/** Shows a popup window; b dismisses it. */
public class PopupController {
    public PopupWindow window;

    public void b() {
        if (this.window != null && this.window.isShowing()) {
            this.window.dismiss();
        }
    }
}
