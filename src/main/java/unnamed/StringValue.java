/*
 * Immutable wrapper whose toString yields the raw string, which is null if it was built with null.
 */
package unnamed;

/** A script string value. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
