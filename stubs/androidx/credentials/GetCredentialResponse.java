// Stand-in for androidx.credentials.GetCredentialResponse (AndroidX is not served here): the
// credential a get-credential call returned.
package androidx.credentials;

public class GetCredentialResponse {
    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
