/*
 * Read-only ListIterator that starts at the given index of an UnmodifiableProtoList's delegate
 * list. Navigation calls go to the delegate's iterator and cast each element to String. add, set
 * and remove throw UnsupportedOperationException, so the backing list cannot be changed through
 * this iterator.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final ListIterator delegate;

    public StringListIterator(UnmodifiableProtoList unmodifiableProtoList, int i) {
        // The index follows the usual listIterator rule: it runs from 0 to size, and any other
        // value throws IndexOutOfBoundsException.
        this.delegate = unmodifiableProtoList.delegate.listIterator(i);
    }

    @Override
    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // instead.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // A non-String element in the backing list makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
