/*
 * Holds a schema, its info string and its objects. The constructor decodes an int of flags from
 * the start of info, and getCardinality reads it.
 */
package unnamed;

public final class MessageInfo {
    public final ResultProvider schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(ProtoSchema protoSchema, String info, Object[] objects) {
        this.schema = protoSchema;
        this.info = info;
        this.objects = objects;
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
        } else {
            // values of 0xD800 and above continue over the next chars, 13 bits each
            int value = first & 8191;
            int shift = 13;
            int index = 1;
            while (true) {
                int next = index + 1;
                char ch = info.charAt(index);
                if (ch >= 55296) {
                    value |= (ch & 8191) << shift;
                    shift += 13;
                    index = next;
                } else {
                    this.flags = value | (ch << shift);
                    return;
                }
            }
        }
    }

    public final int getCardinality() {
        int i = this.flags;
        // Bit 0 takes priority: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
