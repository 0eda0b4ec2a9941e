// Stand-in for androidx.credentials' create passkey controller (Play services sign-in is not rebuilt here):
// the failure hook only records the last failure.
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import android.os.CancellationSignal;

public class CredentialProviderCreatePublicKeyCredentialController {
    public Exception lastFailure;

    /** Records a failure of the controller's call, unless the call was cancelled. */
    public static void v(CredentialProviderCreatePublicKeyCredentialController controller, CancellationSignal signal, Exception error) {
        if (signal == null || !signal.isCanceled()) {
            controller.lastFailure = error;
        }
    }
}
