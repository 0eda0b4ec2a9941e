/*
 * Pairs a reentrant lock with a plain int count that callers maintain themselves.
 */
package unnamed;

/** A disk-cache write lock and how many threads want it. */
public final class KeyLock {
    public final java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
    public int interestedThreads;
}
