/*
 * Iteration follows insertion order, and putting an existing key again keeps that key's original
 * position.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A small map that keeps its entries in insertion order. */
public class FontLock extends LinkedHashMap<Object, Object> {
    public FontLock() {
    }

    public FontLock(int capacity) {
        super(capacity);
    }
}
