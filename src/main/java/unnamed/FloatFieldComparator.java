/*
 * Orders FloatKeyedItem objects by their value field with Float.compare, so NaN sorts above every
 * other value and -0.0 sorts before 0.0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class FloatFieldComparator implements Comparator, Serializable {
    @Override
    public final int compare(Object o1, Object o2) {
        // Arguments of any other type throw ClassCastException.
        FloatKeyedItem ig1 = (FloatKeyedItem) o1;
        FloatKeyedItem ig2 = (FloatKeyedItem) o2;

        return Float.compare(ig1.value, ig2.value);
    }
}
