/*
 * Immutable wrapper for a value that is already computed, so no initializer runs on access.
 */
package unnamed;

/** Holds a value that was made before it, handed out as it is. */
public final class InitializedValue {
    public final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }
}
