/*
 * Bidirectional, read-only cursor over an ImmutableList, where position is the gap between
 * elements. next reads the element after that gap and previous reads the one before it. set and
 * add always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks an ImmutableList both ways from a start index; it cannot change the list.
 */
public final class ImmutableListIterator extends ObjIterator implements ListIterator {
    public final ImmutableList list;
    /**
     * Ranges from 0 to size and starts at the index given, e.g. at size to walk backwards from the
     * end.
     */
    public int position;

    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the element at the old position, e.g. position 0 reads element 0
        // and leaves position at 1.
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement moves first, so a previous call right after next returns that same element
        // again.
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
