/*
 * A context-table slot that keeps a back reference to the decode state owning it.
 */
package unnamed;

/** One slot of a decode state's context table, tied to the state that holds it. */
public final class ContextSlot {
    public final ImageDecodeState owner;

    public ContextSlot(ImageDecodeState owner) {
        this.owner = owner;
    }
}
