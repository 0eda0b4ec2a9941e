/*
 * Immutable pair of a subscriber and the reflected Method for its events, both fixed at
 * construction.
 */
package unnamed;

import java.lang.reflect.Method;

/** A subscriber object and the method that receives its events. */
public final class SubscriberEntry {
    public final Object subscriber;
    public final Method method;

    public SubscriberEntry(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
