/*
 * Base for sources that emit values to a collector using a stored context.
 */
package unnamed;

/** A value source bound to a context (settings reads, flows). */
public abstract class ContextBoundSource {
    public Object context;

    public abstract void collect(ValueCollector collector);
}
