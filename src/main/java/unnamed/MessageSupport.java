/*
 * Holds static helpers used while filling the repeated fields of generated messages.
 */
package unnamed;

/**
 * Helpers of the generated messages.
 */
public final class MessageSupport {
    /** Adds every value to the list; a null value is refused before the list changes further. */
    public static void addAll(Iterable values, ProtoList list) {
        for (Object value : values) {
            if (value == null) {
                // The index reported is list.size() at the moment of failure, and the values added
                // before the null stay in the list.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
