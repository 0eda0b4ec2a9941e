/*
 * Parallel arrays: tags[i] and objects[i] belong together for i below count; EMPTY starts with
 * zero-length arrays.
 */
package unnamed;

import java.util.Arrays;

/** Fields of a message that its schema does not know: tags and values side by side. */
public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public final boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public void ensureCapacity(int minCapacity) {
        if (minCapacity > tags.length) {
            // Grows by half of count, to at least minCapacity and at least 8: count 4, length 4,
            // min 5 gives 8; count 10, length 10, min 11 gives 15.
            int capacity = Math.max(minCapacity, count + count / 2);
            // Both arrays grow to the same length, so each tag stays paired with its object.
            tags = Arrays.copyOf(tags, Math.max(capacity, 8));
            objects = Arrays.copyOf(objects, Math.max(capacity, 8));
        }
    }
}
