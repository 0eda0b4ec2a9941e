/*
 * Registers a start-for-result launcher on the sign-in activity and uses it to start intents,
 * delivering each result to the given callback.
 */
package unnamed;

import android.content.Intent;

import com.valrinix.weilai.google.ActivityPChatLogin;

/** Starts the older Google sign-in screen for the sign-in screen and hands its result on. */
public final class CredentialRequester {
    public final ActivityResultLauncher launcher;

    public CredentialRequester(ActivityPChatLogin activity, ActivityResultCallback callback) {
        // AndroidX requires registration before the activity is started, so this must be
        // constructed during activity setup.
        this.launcher = activity.registerForActivityResult(new StartForResultContract(), callback);
    }

    public void launch(Intent intent) {
        // The result arrives later through the callback passed to the constructor.
        launcher.launch(intent);
    }
}
