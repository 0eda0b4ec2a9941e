/*
 * Formats result strings as resultStatus={s};memo={m};result={r}. For example, (9000, "ok", "")
 * yields resultStatus={9000};memo={ok};result={}.
 */
package unnamed;

public class ResultFormatter {

    public volatile static String cachedMessage;
    public volatile static boolean initialized;

    public static String getResultDescription() {
        // Status and memo both come from the code that ErrorCodes.a maps 6001 to, and the result
        // part is left empty.
        int code = ErrorCodes.a(6001);
        return ResultFormatter.formatResult(ErrorCodes.f(code), ErrorCodes.g(code), "");
    }

    public static String formatResult(int status, String memo, String result) {
        StringBuilder builder = new StringBuilder();
        String prefix = "resultStatus={" + status + "};memo={" + memo + "};result={";
        builder.append(prefix);
        builder.append(result);
        builder.append("}");
        result = builder.toString();
        return result;
    }
}
