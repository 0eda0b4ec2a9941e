/*
 * Small conversions between names, codes and zero-based positions used by lists and dialogs, plus
 * concatenation and lenient integer parsing.
 */
package unnamed;

/** String helpers of the app. */
public final class StringUtils {
    /** File categories of FileBrowserAdapter.fileTypeTable, by the table's category name. */
    private static final String[] CATEGORIES = {"", "video", "audio", "image", "m3u8", "zip", "doc", "unknown", "apk", "sys", "code", "magnet", "web"};

    /** The category number of a category name: 1 video, 2 audio, 3 image, 4 m3u8, 8 apk, 12 web; 7 when unknown. */
    public static int categoryOf(String name) {
        // Index 0 is skipped, so it is never returned. For example "zip" gives 5, while unmatched
        // names or null give 7, the same as "unknown".
        for (int i = 1; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].equals(name)) {
                return i;
            }
        }
        return 7;
    }

    public static boolean categoryEquals(int category, int expected) {
        return category == expected;
    }

    /** The 0-based case of a 1-based state number: 1 gives 0, 2 gives 1, 3 gives 2. */
    public static int ordinal(int state) {
        // An input of 0 or lower gives a negative result, which callers must not use as an index.
        return state - 1;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
    private static final String[] SPAN_MODE_NAMES = {"UNKNOWN", "HORIZONTAL_DIMENSION", "VERTICAL_DIMENSION", "LEFT", "RIGHT", "TOP", "BOTTOM", "BASELINE"};

    /** The name of a DependencyNode's span mode, counted from 1. */
    public static String toSpanModeName(int spanMode) {
        // 1 gives UNKNOWN and 8 gives BASELINE; 0, 9 or any other out-of-range value comes back as
        // its decimal digits.
        return spanMode >= 1 && spanMode <= SPAN_MODE_NAMES.length ? SPAN_MODE_NAMES[spanMode - 1] : String.valueOf(spanMode);
    }

    /** A solver dimension behaviour (1 fixed, 2 wrap, 3 match constraint, 4 match parent) as an index from 0. */
    public static int toIndex(int behavior) {
        return behavior - 1;
    }

    /** The file type of a search result's "ot" code, as a category number (7 when unknown). */
    public static int toFileType(String ot) {
        return categoryOf(ot);
    }

    /** A decimal number, or 0 when the text is not one. */
    public static int toInt(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" or a value beyond
            // int range gives 0. Null text throws NullPointerException, which is not caught.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The dialog position of a search sort order (TextHelper.sortOrderName takes 1 to 5). */
    public static int positionOf(int sortType) {
        return sortType - 1;
    }
}
