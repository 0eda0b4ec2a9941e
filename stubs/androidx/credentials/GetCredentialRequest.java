// Stand-in for androidx.credentials.GetCredentialRequest (AndroidX is not served here): the
// credential options a get-credential call asks for.
package androidx.credentials;

import java.util.List;

public class GetCredentialRequest {
    private final List<Object> credentialOptions;

    public GetCredentialRequest(List<Object> credentialOptions) {
        // An empty option list is accepted here; GetCredentialRequest throws on one.
        this.credentialOptions = credentialOptions;
    }

    public List<Object> getCredentialOptions() {
        return credentialOptions;
    }
}
