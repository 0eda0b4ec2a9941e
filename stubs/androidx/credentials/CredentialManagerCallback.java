// Stand-in for androidx.credentials.CredentialManagerCallback (AndroidX is not served here): told
// a credential call's result or error.
package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
    void onResult(R result);

    void onError(E error);
}
