/*
 * Holds a fixed reference to the one CodedOutput that it writes through.
 */
package unnamed;

/**
 * Writes a message's fields through the CodedOutput that holds it.
 */
public final class OutputWriterAdapter {
    public final CodedOutput output;

    public OutputWriterAdapter(CodedOutput output) {
        this.output = output;
    }
}
