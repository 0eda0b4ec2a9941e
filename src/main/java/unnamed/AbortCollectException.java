/*
 * An unchecked exception that stops a collection early and carries the owner that asked for the
 * stop.
 */
package unnamed;

/** Ends a collection early; owner is the collector that asked for it. */
public final class AbortCollectException extends RuntimeException {
    public final Object owner;

    public AbortCollectException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
