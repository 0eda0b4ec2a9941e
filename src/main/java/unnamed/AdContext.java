/*
 * Wraps an optional supplier; get reads through it on every call, and gives null when none was
 * given.
 */
package unnamed;

/** The context that ad settings values are read in. */
public class AdContext {
    /** Where the context's value comes from; null for a plain context. */
    public final ObjectSupplier supplier;

    public AdContext() {
        this(null);
    }

    public AdContext(ObjectSupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        return supplier == null ? null : supplier.get();
    }
}
