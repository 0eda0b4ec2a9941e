/*
 * Subclasses supply writeTag; wrapper is a public field that stays null until some code sets it.
 */
package unnamed;

/** Protocol-buffer output: tags, and the writer (hub) that writes nested messages through it. */
public abstract class ProtoOutput {
    public PChatCallbackHub wrapper;

    public abstract void writeTag(int fieldNumber, int wireType) throws java.io.IOException;
}
