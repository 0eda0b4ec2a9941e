package unnamed;

/**
 * String helpers.
 */
public final class StringUtils {
    private static final String[] SPAN_MODE_NAMES = {"UNKNOWN", "HORIZONTAL_DIMENSION", "VERTICAL_DIMENSION", "LEFT", "RIGHT", "TOP", "BOTTOM", "BASELINE"};

    /** The name of a DependencyNode's span mode, counted from 1. */
    public static String toSpanModeName(int spanMode) {
        return spanMode >= 1 && spanMode <= SPAN_MODE_NAMES.length ? SPAN_MODE_NAMES[spanMode - 1] : String.valueOf(spanMode);
    }

    /** A solver dimension behaviour (1 fixed, 2 wrap, 3 match constraint, 4 match parent) as an index from 0. */
    public static int toIndex(int behavior) {
        return behavior - 1;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
