/*
 * Holds a deque of reusable KeyLocks and an int kind given at construction.
 */
package unnamed;

/** Released KeyLocks kept for reuse. */
public final class LockPool {
    public final java.util.ArrayDeque<KeyLock> pool = new java.util.ArrayDeque<>();
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }
}
