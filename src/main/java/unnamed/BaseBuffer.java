/*
 * Carries only an immutable kind tag, which BasePacket copies into its bytes.
 */
package unnamed;

/**
 * Base of buffer states; kind says which sort of buffer it is.
 */
public class BaseBuffer {
    public final int kind;

    public BaseBuffer(int kind) {
        this.kind = kind;
    }
}
