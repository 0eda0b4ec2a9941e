/*
 * Reads pass through to delegate, so its later changes show here; add, set and remove inherit
 * AbstractList's UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list. */
public class UnmodifiableList extends AbstractList {
    public final List delegate;

    public UnmodifiableList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
