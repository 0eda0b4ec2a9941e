/*
 * Static guards that throw with messages naming the bad value and its bound.
 */
package unnamed;

/**
 * Index checks that throw IndexOutOfBoundsException.
 */
public final class Checks {
    public static int checkIndex(int index, int size) {
        // Valid indexes are 0 to size - 1; e.g. index 3 with size 3 fails with "index (3) must be
        // less than size (3)".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                ? "index (" + index + ") must not be negative"
                : "index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Checks that [start, end) lies within [0, size]. */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Start is blamed first if outside [0, size], then end, else the pair is reversed:
            // start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size
                ? badIndexMessage(start, size, "start index")
                : end < 0 || end > size
                ? badIndexMessage(end, size, "end index")
                : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    /** Why index is outside [0, size], e.g. "index (5) must not be greater than size (3)". */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    public static void checkState(boolean state) {
        if (!state) {
            // Throws with no message, so the stack trace is the only clue.
            throw new IllegalStateException();
        }
    }

    /** Reports a state that must not happen. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
