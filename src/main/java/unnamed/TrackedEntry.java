/*
 * Pairs an owner with a key; owner is fixed, while key can be reassigned after construction.
 */
package unnamed;

/** A listener's registration with an owner, undone through the key it was registered under. */
public final class TrackedEntry {
    /** Takes back a registration. */
    public interface Owner {
        void unregister(Object key);
    }

    public final Owner owner;
    public Object key;

    public TrackedEntry(Owner owner, Object key) {
        this.owner = owner;
        this.key = key;
    }
}
