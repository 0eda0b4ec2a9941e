// Stand-in for androidx.credentials' create password controller (Play services sign-in is not rebuilt here):
// the failure hook only records the last failure.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import android.os.CancellationSignal;

public class CredentialProviderCreatePasswordController {
    public Exception lastFailure;

    /** Records a failure of the controller's call, unless the call was cancelled. */
    public static void k(CredentialProviderCreatePasswordController controller, CancellationSignal signal, Exception error) {
        if (signal == null || !signal.isCanceled()) {
            controller.lastFailure = error;
        }
    }

    /** The step the controller posts to start its Play services call; no such call is made here. */
    public static void l(CredentialProviderCreatePasswordController controller) {
    }
}
