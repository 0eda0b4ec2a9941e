// Stand-in for androidx.credentials' sign-in intent controller (Play services sign-in is not rebuilt here):
// the failure hook only records the last failure.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import android.os.CancellationSignal;

public class CredentialProviderGetSignInIntentController {
    public Exception lastFailure;

    /** Records a failure of the controller's call, unless the call was cancelled. */
    public static void k(CredentialProviderGetSignInIntentController controller, CancellationSignal signal, Exception error) {
        if (signal == null || !signal.isCanceled()) {
            controller.lastFailure = error;
        }
    }

    /** The step the controller posts to start its Play services call; no such call is made here. */
    public static void p(CredentialProviderGetSignInIntentController controller) {
    }
}
