/*
 * Immutable pairing of any object with an int index, both fixed at construction.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final int index;

    public TaggedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
