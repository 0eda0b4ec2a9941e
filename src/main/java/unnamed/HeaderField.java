/*
 * An immutable header entry whose size is fixed at construction from the byte lengths.
 */
package unnamed;

/**
 * One header: name and value. size counts both plus the 32 bytes of overhead HPACK charges an entry.
 */
public final class HeaderField {
    public static final ByteSeq PSEUDO_PREFIX = ByteSeq.of(":");
    public static final ByteSeq INDEXED_PSEUDO_NAME = ByteSeq.of(":authority");

    public final ByteSeq name;
    public final ByteSeq value;
    public final int size;

    public HeaderField(ByteSeq name, ByteSeq value) {
        this.name = name;
        this.value = value;
        // Counts bytes, not characters: the 10-byte name :authority with an 11-byte value gives 10
        // + 11 + 32 = 53.
        this.size = name.size() + value.size() + 32;
    }

    public HeaderField(String name, String value) {
        this(ByteSeq.of(name), ByteSeq.of(value));
    }
}
