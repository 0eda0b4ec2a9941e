/*
 * Abstract base for comparators with two constructors, neither of which keeps any state; the int
 * argument is ignored.
 */
package unnamed;

import java.util.Comparator;

public abstract class BaseComparator implements Comparator {
    public BaseComparator() {
    }

    public BaseComparator(int z) {

    }
}
