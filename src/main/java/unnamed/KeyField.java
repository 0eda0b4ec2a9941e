/*
 * Value type for a field identified by one int; equality and hash both use that int alone, so it
 * works as a hash key.
 */
package unnamed;

/** A finite field, named by its field polynomial. */
public final class KeyField {
    public final int value;

    public KeyField(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyField && ((KeyField) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
