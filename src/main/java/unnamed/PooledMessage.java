/*
 * Pairs an event with a subscriber; obtain reuses an instance from the shared static pool whenever
 * the pool is not empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList POOL = new ArrayList<>();
    public Object event;
    public SubscriberEntry subscriber;
    public PooledMessage next;

    // reuses a released instance from the pool when one is available
    public static PooledMessage obtain(SubscriberEntry subscriber, Object event) {
        ArrayList pool = POOL;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing the last element makes the pool act as a stack with no shifting, and
                // next is cleared so the reused message carries no old link.
                PooledMessage message = (PooledMessage) pool.remove(size - 1);
                message.event = event;
                message.subscriber = subscriber;
                message.next = null;
                return message;
            }
        }
        PooledMessage message = new PooledMessage();
        message.event = event;
        message.subscriber = subscriber;
        return message;
    }
}
