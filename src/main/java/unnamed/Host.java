/*
 * Subclasses supply release; the registry is fixed at construction and shared with them.
 */
package unnamed;

/** Holds the registered listeners; release brings its state up to date after a removal. */
public abstract class Host {
    public final ListenerRegistry registry;

    public Host(ListenerRegistry registry) {
        this.registry = registry;
    }

    public abstract void release();
}
