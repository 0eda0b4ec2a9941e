/*
 * Shows or dismisses the owner's progress dialog, depending on mode, when run. Showing creates a
 * non-cancelable ProgressDialog on first use and queues message 1 on the owner's handler with a
 * 10-second delay. Dismissing removes that pending message before closing the dialog. Exceptions
 * from show or dismiss go to DialogErrorHandler.report.
 */
package unnamed;

import android.app.Dialog;

public final class DialogRunnable implements Runnable {

    public final DialogHost owner;
    public final int mode; // 0 = show, otherwise dismiss

    public DialogRunnable(DialogHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The dialog is created once and kept on the owner, so later show requests reuse
                // it.
                if (this.owner.dialog == null) {
                    this.owner.dialog = new ProgressDialog(this.owner, this.owner.context);
                    this.owner.dialog.setCancelable(false);
                }
                try {
                    if (!this.owner.dialog.isShowing()) {
                        this.owner.dialog.show();
                        // The delayed message is queued only when the dialog was not already
                        // showing, so repeated show calls do not stack timers.
                        this.owner.handler.sendEmptyMessageDelayed(1, 10000);
                    }
                    return;
                } catch (Exception e) {
                    DialogErrorHandler.report(e);
                    return;
                }

            default:
                Dialog dialog = this.owner.dialog;
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                try {
                    // The pending message is removed first, so it cannot fire after the dialog has
                    // been dismissed.
                    this.owner.handler.removeMessages(1);
                    this.owner.dialog.dismiss();
                    return;
                } catch (Exception e2) {
                    DialogErrorHandler.report(e2);
                    return;
                }
        }
    }
}
