/*
 * Runs when the file picker returns: it takes the activity's pending file callback, converts the
 * result into the Uri array WebView expects, delivers it and clears the callback.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.valrinix.weilai.google.ActivityPChatLogin;

/** Hands the files picked for the sign-in page's file input back to the page. */
public final class PickerResultHandler implements ActivityResultCallback {
    public final ActivityPChatLogin activity;

    public PickerResultHandler(ActivityPChatLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ValueCallback<Uri[]> callback = activity.filePathCallback;
        // Without a pending callback there is nothing to answer.
        if (callback == null) return;
        ActivityResult outcome = (ActivityResult) result;
        // parseResult gives null when the picker was cancelled, which tells the page that no file
        // was chosen.
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(outcome.resultCode, outcome.data));
        // Clearing it stops a later result from answering the same request twice.
        activity.filePathCallback = null;
    }
}
