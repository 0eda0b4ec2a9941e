/*
 * A mutable holder whose two public fields both start null until set.
 */
package unnamed;

/** A parsed network response: its result or its error. */
public class ParsedResponse {
    public Object result;
    public Exception error;
}
