/*
 * Holds the login cookie in a static field that any code may read or replace.
 */
package unnamed;

/** The login cookie, for code that reads it without a service at hand. */
public final class LoginState {
    public static String cookie = "";
}
