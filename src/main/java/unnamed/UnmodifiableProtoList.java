/*
 * Index reads go to delegate and are cast to String, so a non-String element throws
 * ClassCastException on get. Writes inherit AbstractList's UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A read-only view of a list of strings. */
public final class UnmodifiableProtoList extends AbstractList implements RandomAccess {
    public final List delegate;

    public UnmodifiableProtoList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return (String) delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * Iteration goes through KeyIterator and StringListIterator over this view, not through the
     * delegate's own iterators.
     */
    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new StringListIterator(this, index);
    }
}
