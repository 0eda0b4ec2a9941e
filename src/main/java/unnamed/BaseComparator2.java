package unnamed;

import java.util.Comparator;

/** A comparator that can say which comparator it was derived from. */
public abstract class BaseComparator2 implements Comparator {
    public final int kind;

    public BaseComparator2(int kind) {
        this.kind = kind;
    }

    public BaseComparator2 getUnderlying() {
        return this;
    }
}
