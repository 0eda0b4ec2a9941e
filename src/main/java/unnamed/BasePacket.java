/*
 * Builds a new zeroed 32-byte array on every toBytes call and writes only the kind at offset 12;
 * every other byte stays zero unless a subclass writes it.
 */
package unnamed;

/**
 * A 32-byte packet whose bytes 12 to 15 hold the kind of the buffer it was built from;
 * subclasses fill bytes 16 to 27.
 */
public class BasePacket {
    public final int kind;

    public BasePacket(BaseBuffer buffer) {
        this.kind = buffer.kind;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        ByteUtils.writeInt(this.kind, bytes, 12);
        return bytes;
    }
}
