package unnamed;

/** Error messages built from a prefix and a value. */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static String formatMessage$default(int value, String prefix) {
        return prefix + value;
    }
}
