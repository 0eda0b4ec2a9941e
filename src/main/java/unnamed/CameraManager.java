/*
 * Shows camera errors in a dialog whose OK button and cancel both finish the activity.
 */
package unnamed;

/** The scan screen's camera lifecycle: a closed camera ends the screen; errors are shown. */
public final class CameraManager {
    public final android.app.Activity activity;
    public boolean closed;

    public CameraManager(android.app.Activity activity) {
        this.activity = activity;
    }

    /** Shows the message; closing it ends the screen. */
    public void showError(String message) {
        // A dialog can't be shown on a finishing or destroyed activity's window, so the error is
        // dropped then.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new android.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .setOnCancelListener(d -> activity.finish())
                .show();
    }
}
