/*
 * Dispatches one queued message: it copies out the event and subscriber, returns the cleared
 * message to a capped shared pool of 10000, then invokes the subscriber's method by reflection.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Delivers queued events to their subscribers' methods. */
public class EventBus {
    public final Logger logger = Logger.getLogger("EventBus");

    public void invokeSubscriber(PooledMessage message) {
        Object event = message.event;
        SubscriberEntry subscriber = message.subscriber;
        // The values are read into locals first because the pooled message may be reused before
        // the invoke runs.
        message.event = null;
        message.subscriber = null;
        message.next = null;
        synchronized (PooledMessage.POOL) {
            if (PooledMessage.POOL.size() < 10000) {
                PooledMessage.POOL.add(message);
            }
        }
        try {
            subscriber.method.invoke(subscriber.subscriber, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscriber.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
