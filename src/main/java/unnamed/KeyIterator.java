/*
 * A read-only iterator that wraps another iterator and casts each element to String. Both modes
 * behave the same for hasNext and next. The mode chosen by the constructor only changes the
 * message of the exception that remove throws.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    /**
     * Set to 1 by the proto-list constructor and 0 by the others.
     */
    public final int mode;
    public final Iterator delegate;

    public KeyIterator(UnmodifiableProtoList unmodifiableProtoList) {
        this.mode = 1;
        this.delegate = unmodifiableProtoList.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // An element that is not a String causes a ClassCastException here.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    /**
     * Removal is always rejected, so the wrapped collection cannot be changed through this
     * iterator.
     */
    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Iterates the keys of the bundle's params map.
     */
    public KeyIterator(ValueBundle valueBundle) {
        this.mode = 0;
        this.delegate = valueBundle.params.keySet().iterator();
    }

    public KeyIterator(Iterator delegate) {
        this.mode = 0;
        this.delegate = delegate;
    }
}
