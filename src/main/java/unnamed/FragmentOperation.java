/*
 * Immutable; toString returns the description word for word, so logs show the operation without
 * any class prefix.
 */
package unnamed;

/** A pending change to a fragment, shown by its description. */
public final class FragmentOperation {
    public final String description;

    public FragmentOperation(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
