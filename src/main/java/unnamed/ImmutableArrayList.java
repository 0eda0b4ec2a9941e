/*
 * Fixed-size list backed directly by an array, exposing only its first length slots; the
 * constructor keeps the caller's array without copying it.
 */
package unnamed;

/**
 * An ImmutableList over the first length slots of an array that nobody changes.
 */
public final class ImmutableArrayList extends ImmutableList {
    /**
     * Shared empty instance; with length 0, every get fails the index check.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int length;

    public ImmutableArrayList(Object[] array, int length) {
        super(0);
        this.array = array;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Checking against length rather than array.length hides slots past the logical end, e.g.
        // length 2 over a 4-slot array rejects index 2.
        Checks.checkIndex(index, this.length);
        return this.array[index];
    }

    @Override
    public int size() {
        return this.length;
    }
}
