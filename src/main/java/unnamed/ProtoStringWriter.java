/*
 * Sets the label of the wrapped ValueMessage, calling ensureMutable before each write.
 */
package unnamed;

public final class ProtoStringWriter extends BaseCallHandler {
    public final void writeString(String str) {
        ensureMutable();
        ((ValueMessage) this.instance).setLabel(str);
    }

    public ProtoStringWriter(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
