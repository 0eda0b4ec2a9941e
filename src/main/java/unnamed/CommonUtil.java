package unnamed;

public final class CommonUtil {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    public static void closeQuietly(android.database.Cursor cursor) {
        cursor.close();
    }
}
