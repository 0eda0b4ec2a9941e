/*
 * Wraps a PopupWindow; dismiss, finish and setVisible(false) all just dismiss it.
 */
package unnamed;

/** A popup window shown for a menu. */
public class PopupController {
    public final android.widget.PopupWindow window;

    public PopupController(android.widget.PopupWindow window) {
        this.window = window;
    }

    public void dismiss() {
        window.dismiss();
    }

    public void finish() {
        window.dismiss();
    }

    public void setVisible(boolean visible) {
        // setVisible(true) has no effect here.
        if (!visible) window.dismiss();
    }
}
