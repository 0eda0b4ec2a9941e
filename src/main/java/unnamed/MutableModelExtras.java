/*
 * Adds a setter that puts or replaces a value under a key in the inherited map.
 */
package unnamed;

public final class MutableModelExtras extends ModelExtras {
    public void set(Object key, Object value) {
        this.values.put(key, value);
    }
}
