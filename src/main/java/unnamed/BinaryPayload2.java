/*
 * Holds a byte payload together with its name, MIME type, an optional item list and integer
 * metadata (kind, flags, size). The final fields are set once in a constructor, while tag, altTag
 * and attachment stay null until other code assigns them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BinaryPayload2 {
    public final byte[] data;
    public final String name;
    public final List items;
    public final String mimeType;
    public final int flags;
    public final int kind;
    public final int size;
    public Integer tag;
    public Integer altTag;
    public Object attachment;

    public BinaryPayload2(byte[] data, String name, ArrayList items, String mimeType, int kind, int flags, int size) {
        this.data = data;
        this.name = name;
        this.items = items;
        this.mimeType = mimeType;
        this.flags = flags;
        this.kind = kind;
        this.size = size;
    }

    public BinaryPayload2(String name, String mimeType, byte[] data) {
        // The short form passes null for items, -1 for both kind and flags, and 0 for size.
        this(data, name, null, mimeType, -1, -1, 0);
    }
}
