package androidx.credentials;

public class GetCredentialResponse {
}
