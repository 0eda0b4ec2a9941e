/*
 * Value key that wraps a copied list of items plus a code. Equality, hashing and text use only the
 * list, so two keys with equal lists but different codes compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class IntListKey {
    public final ArrayList items;
    public final int code;

    public IntListKey(int code, ArrayList list) {
        this.items = new ArrayList(list);
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntListKey)) {
            return false;
        }
        return this.items.equals(((IntListKey) o).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
