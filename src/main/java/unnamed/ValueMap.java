/*
 * Keys and values sit at matching indexes of two lists.
 */
package unnamed;

import java.util.ArrayList;

/** A small map kept as parallel key and value lists, read by index. */
public class ValueMap {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    /**
     * size is a field of its own, not the lists' length; isEmpty reads it, so whoever adds entries
     * has to update it.
     */
    public int size;

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object valueAt(int index) {
        return values.get(index);
    }
}
