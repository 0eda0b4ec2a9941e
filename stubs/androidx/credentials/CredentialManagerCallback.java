package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
}
