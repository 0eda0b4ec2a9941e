/*
 * Checked exception whose message names the rejected code, e.g. code 7 gives "Error code 7 is not
 * supported".
 */
package unnamed;

public final class InvalidErrorCodeException extends Exception {
    public InvalidErrorCodeException(int code) {
        super("Error code " + code + " is not supported");
    }
}
