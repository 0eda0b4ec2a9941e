/*
 * poll detaches the message at head under the object's lock and returns it, or returns null when
 * the queue is empty.
 */
package unnamed;

/** A queue of pooled messages waiting for delivery, linked through their next fields. */
public final class PendingMessageQueue {
    public PooledMessage head;

    /**
     * Neither constructor argument is stored.
     */
    public PendingMessageQueue(int capacityHint, boolean unused) {
    }

    public synchronized PooledMessage poll() {
        PooledMessage message = head;
        if (message != null) {
            head = message.next;
        }
        return message;
    }
}
