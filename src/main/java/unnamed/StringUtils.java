package unnamed;

/** String helpers of the app. */
public final class StringUtils {
    /** File categories of FileBrowserAdapter.fileTypeTable, by the table's category name. */
    private static final String[] CATEGORIES = {"", "video", "audio", "image", "m3u8", "zip", "doc", "unknown", "apk", "sys", "code", "magnet", "web"};

    /** The category number of a category name: 1 video, 2 audio, 3 image, 4 m3u8, 8 apk, 12 web; 7 when unknown. */
    public static int categoryOf(String name) {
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

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
