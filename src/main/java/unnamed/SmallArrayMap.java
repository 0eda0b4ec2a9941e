/*
 * Adds no behaviour; both constructors defer to FontLock, one passing the capacity.
 */
package unnamed;

/** A FontLock that can be sized for a known number of entries. */
public final class SmallArrayMap extends FontLock {
    public SmallArrayMap() {
    }

    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}
