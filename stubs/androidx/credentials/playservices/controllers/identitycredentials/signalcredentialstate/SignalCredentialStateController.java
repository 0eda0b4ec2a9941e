// Stand-in for androidx.credentials' signal-credential-state controller: hands a failure to the callback.
package androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

public class SignalCredentialStateController {
    /** Hands the failure to the callback on the executor. */
    public static void h(Exception error, Executor executor, CredentialManagerCallback callback) {
        executor.execute(() -> callback.onError(error));
    }
}
