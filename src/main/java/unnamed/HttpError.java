/*
 * A mutable holder whose message starts as an empty string.
 */
package unnamed;

/** A failed HTTP exchange: the status code (0 when none came back) and a message. */
public final class HttpError {
    public int statusCode;
    public String message = "";
}
