// Stand-in for androidx.credentials' CredentialManagerCallback: told a call's error.
package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
    void onError(E error);
}
