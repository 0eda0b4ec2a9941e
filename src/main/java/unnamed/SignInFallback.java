/*
 * Holds one GoogleSignInClient, created when the fallback object is made.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/** The older Google sign-in, used when the credential manager fails. */
public class SignInFallback {
    public GoogleSignInClient client = new GoogleSignInClient();
}
