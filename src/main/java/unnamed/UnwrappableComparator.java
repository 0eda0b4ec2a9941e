/*
 * getUnderlying returns this unless a subclass overrides it; kind is only stored here.
 */
package unnamed;

import java.util.Comparator;

/** A comparator that can say which comparator it was derived from. */
public abstract class UnwrappableComparator implements Comparator {
    public final int kind;

    public UnwrappableComparator(int kind) {
        this.kind = kind;
    }

    public UnwrappableComparator getUnderlying() {
        return this;
    }
}
