/*
 * Owns a progress dialog and a main-thread handler that dismisses it on message 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Owns one progress dialog; message 1 on its handler dismisses the dialog.
 */
public class DialogHost {
    public final Context context;
    public Dialog dialog;
    /**
     * Bound to the main looper, so dismissal always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Dismisses only when the message is 1, a dialog is set and it is showing.
        if (message.what == 1 && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Returns true for every message, so none reaches a fallback handler.
        return true;
    });

    public DialogHost(Context context) {
        this.context = context;
    }
}
