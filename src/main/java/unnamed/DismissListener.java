/*
 * A click listener that dismisses its dialog; kind is unused.
 */
package unnamed;

/** Closes its dialog when clicked. */
public final class DismissListener implements android.view.View.OnClickListener {
    public final android.app.Dialog dialog;
    public final int kind;

    public DismissListener(android.app.Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(android.view.View v) {
        // Dismisses whatever the kind.
        dialog.dismiss();
    }
}
