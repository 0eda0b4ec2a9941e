/*
 * One shared iterator: hasNext is always false and next throws NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The shared iterator over nothing. */
public final class EmptyIteratorHolder {
    public static final Iterator EMPTY = Collections.emptyIterator();

    private EmptyIteratorHolder() {
    }
}
