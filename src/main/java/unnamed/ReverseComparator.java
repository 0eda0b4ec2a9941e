/*
 * Inverts an UnwrappableComparator by swapping the arguments it passes on, and exposes the wrapped
 * comparator through getUnderlying.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends UnwrappableComparator implements Serializable {
    public final UnwrappableComparator original;

    public ReverseComparator(UnwrappableComparator forwardComparator) {
        super(0);
        this.original = forwardComparator;
    }

    @Override
    public final UnwrappableComparator getUnderlying() {
        return this.original;
    }

    @Override
    public final int compare(Object a, Object b) {
        // compare(a, b) returns original.compare(b, a). If the original returns -1 for (1, 2),
        // this returns the original's result for (2, 1).
        return this.original.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof ReverseComparator) {
                ReverseComparator that = (ReverseComparator)object;
                return this.original.equals(that.original);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Negating the hash keeps equal wrappers hashing equally, consistent with equals comparing
        // the wrapped comparators.
        return -this.original.hashCode();
    }

    @Override
    public final String toString() {
        return this.original.toString().concat(".reverse()");
    }
}
