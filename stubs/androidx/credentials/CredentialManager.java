package androidx.credentials;

public class CredentialManager {
}
