/*
 * Declares offering an element and handling a send's result under a continuation.
 */
package unnamed;

/** The sending side of a channel. */
public interface SendingChannel {
    Object offer(Object element);

    Object processResult(Continuation continuation, Object element);
}
