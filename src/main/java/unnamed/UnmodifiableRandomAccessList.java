/*
 * Adds the RandomAccess marker to UnmodifiableList, letting generic code use indexed access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class UnmodifiableRandomAccessList extends UnmodifiableList implements RandomAccess {
    public UnmodifiableRandomAccessList(List delegate) {
        super(delegate);
    }
}
