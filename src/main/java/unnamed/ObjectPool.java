/*
 * Holds a fixed capacity and a deque of kept objects, which starts empty.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps up to maxSize released objects for reuse.
 */
public final class ObjectPool {
    public final int maxSize;
    public final ArrayDeque items = new ArrayDeque();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
