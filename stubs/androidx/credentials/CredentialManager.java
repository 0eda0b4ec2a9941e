// Stand-in for androidx.credentials.CredentialManager (sign-in services are not rebuilt here): no
// account is signed in on this machine, so a get-credential call fails with "no credential"
// unless a test's own call has set what the next call answers: an id token (as a Google ID token
// credential), a cancellation or another error.
package androidx.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public class CredentialManager {
    /** The next answer: a String id token, a GetCredentialException, or null for "no credential". */
    private static Object nextAnswer;

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    /** For tests: what the next get-credential call answers (see nextAnswer). */
    public static synchronized void setNextAnswer(Object answer) {
        nextAnswer = answer;
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        Object answer;
        synchronized (CredentialManager.class) {
            answer = nextAnswer;
            nextAnswer = null;
        }
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            answer = new GetCredentialCancellationException("The call was cancelled");
        }
        if (answer instanceof String) {
            Bundle data = new Bundle();
            data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, (String) answer);
            GetCredentialResponse response = new GetCredentialResponse(new Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
            executor.execute(() -> callback.onResult(response));
        } else {
            // With no answer set, every call fails with TYPE_NO_CREDENTIAL in this stub and no
            // user prompt appears; the real manager asks the device's credential providers.
            GetCredentialException error = answer instanceof GetCredentialException ? (GetCredentialException) answer
                    : new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available");
            executor.execute(() -> callback.onError(error));
        }
    }
}
