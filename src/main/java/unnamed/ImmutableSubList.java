/*
 * Window over another ImmutableList that shifts indices by offset instead of copying elements.
 */
package unnamed;

/**
 * A view of length elements of an ImmutableList from offset on.
 */
public final class ImmutableSubList extends ImmutableList {
    public final transient ImmutableList list;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList list, int offset, int length) {
        super(2);
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // The index is checked against this view's length before shifting, e.g. offset 3 and
        // length 2 map 0 and 1 to 3 and 4 and reject 2.
        Checks.checkIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }
}
