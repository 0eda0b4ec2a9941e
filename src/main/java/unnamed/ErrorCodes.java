/*
 * A mix of static helpers: a repeated-field copy, string building, identity status mappings, a
 * status memo and a visibility setter.
 */
package unnamed;

/**
 * Helpers of the generated messages.
 */
public final class ErrorCodes {
    /** A mutable copy of a repeated field. */
    public static ProtoList mutableCopy(ProtoList list) {
        return new AbstractProtoList(list);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The payment result status for a result code. */
    public static int a(int code) {
        // Identity mapping: the status equals the code passed in, and f likewise returns its
        // argument unchanged.
        return code;
    }

    /** The status number of a payment result status. */
    public static int f(int status) {
        return status;
    }

    /** The memo shown for a payment result status. */
    public static String g(int status) {
        // Only 9000 and 6001 have their own memo; every other status, negative ones included, gets
        // the default text.
        switch (status) {
            case 9000:
                return "\u5904\u7406\u6210\u529f";
            case 6001:
                return "\u7528\u6237\u53d6\u6d88";
            default:
                return "\u5904\u7406\u5931\u8d25";
        }
    }

    /**
     * Example: formatMessage$default(5, "n=") returns "n=5"; a null prefix gives "null5".
     */
    public static String formatMessage$default(int value, String prefix) {
        return prefix + value;
    }

    /** Shows a fragment's view in an operation's final state, a View visibility. */
    public static void applyState(android.view.View view, int state) {
        view.setVisibility(state);
    }
}
