/*
 * Keeps keys and values in parallel arrays in insertion order.
 */
package unnamed;

/** Values kept by int key, read by index. */
public final class SparseList {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    /**
     * A linear scan replaces the value of an existing key. Otherwise the pair is appended, and
     * both arrays double when full, from 10 to 20 slots.
     */
    public void put(int key, Object value) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                values[i] = value;
                return;
            }
        }
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
    }
}
