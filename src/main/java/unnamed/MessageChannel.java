/*
 * Declares the producer side of a channel: sending elements under a continuation, and closing it
 * with an optional cause.
 */
package unnamed;

/** A channel that a producing coroutine sends its elements to and closes when it ends. */
public interface MessageChannel {
    /** Closes the channel (cancel: drop what is buffered); false when it was closed already. */
    boolean close(Throwable cause, boolean cancel);

    Object send(Continuation continuation, Object element);
}
