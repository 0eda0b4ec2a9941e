/*
 * remove is final, so no subclass can turn removal back on.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that cannot remove.
 */
public abstract class ObjIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
