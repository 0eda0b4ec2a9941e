/*
 * Closes its dialog on click; the mode field is kept but not read.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** The cancel button of a confirm dialog: closes it. */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogCancelListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; it does not cancel, so no cancel listener fires.
        dialog.dismiss();
    }
}
