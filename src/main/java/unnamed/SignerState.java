/*
 * One static int, starting at 0, that code can read and change.
 */
package unnamed;

/** The signer's log level. */
public final class SignerState {
    public static int value;
}
