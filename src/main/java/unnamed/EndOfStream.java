/*
 * An EOFException subtype with no message or fields of its own.
 */
package unnamed;

public final class EndOfStream extends java.io.EOFException {
}
