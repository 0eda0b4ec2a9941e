/*
 * Handles a click according to kind; only kind 2 does anything here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

/**
 * Kind 2: picks an image for the QR screen (request 10001). Kind 1: the cancel of the first-run
 * prompt, which the dialog's own dismiss completes.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;

    public ImageClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * A view's context may wrap its activity, so ContextWrapper layers are unwrapped until an
     * Activity is reached.
     */
    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // The picked image comes back to that activity's onActivityResult under request code
            // 10001.
            activityOf(v.getContext()).startActivityForResult(intent, 10001);
        }
    }
}
