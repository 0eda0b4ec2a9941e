/*
 * Packet whose byte form is the base packet's bytes with three ints written at offsets 16, 20 and
 * 24: zero, then count, then offset.
 */
package unnamed;

public final class ExtendedHeaderPacket extends BasePacket {
    public final int count;
    public final int offset;

    public ExtendedHeaderPacket(BufferState state) {
        super(state);
        // count takes state.offset, and offset takes state.length.
        this.count = state.offset;
        this.offset = state.length;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        ByteUtils.writeInt(0, bytes, 16);
        ByteUtils.writeInt(this.count, bytes, 20);
        ByteUtils.writeInt(this.offset, bytes, 24);
        return bytes;
    }
}
