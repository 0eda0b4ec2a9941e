/*
 * Keeps one SignInFallback, created with the wrapper, in a public mutable field.
 */
package unnamed;

/** Holds the older Google sign-in controller (see DispatchTask kind 13). */
public class GoogleSignInWrapper {
    public SignInFallback controller = new SignInFallback();
}
