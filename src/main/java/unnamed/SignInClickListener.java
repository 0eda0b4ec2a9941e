/*
 * Starts a credential request when the sign-in button is tapped.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.View;

import androidx.credentials.GetCredentialRequest;

import com.valrinix.weilai.google.ActivityPChatLogin;

import java.util.ArrayList;

/** The sign-in button: asks the credential manager for a Google ID token. */
public final class SignInClickListener implements View.OnClickListener {
    public final ActivityPChatLogin activity;
    public final int kind;

    public SignInClickListener(ActivityPChatLogin activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        GoogleCredentialLogin login = activity.loginController;
        // The activity's callback is set before the request starts, so it is in place when the
        // result comes back.
        login.callback = new PChatCallbackHub(activity, 0);
        // The request holds an empty option list. Results run on the main executor
        // (Context.getMainExecutor needs API 28) through a PChatCallbackHub wrapping the login
        // controller.
        login.credentialManager.getCredentialAsync(activity, new GetCredentialRequest(new ArrayList<>()),
                new CancellationSignal(), activity.getMainExecutor(), new PChatCallbackHub(login, 0));
    }
}
