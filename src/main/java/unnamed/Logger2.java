/*
 * Instance methods pass printf-style messages through format before android.util.Log, so a bad
 * pattern never throws; several methods are aliases for the same level, and every Throwable
 * variant logs at error level with the stack trace.
 */
package unnamed;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * A tagged logger over android.util.Log with printf-style messages; the static methods log
 * caught exceptions under the tag "PCHAT".
 */
public class Logger2 {
    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    /**
     * A null pattern gives "", and with no arguments the pattern is returned untouched, so a lone
     * % is harmless; a mismatch falls back to the raw pattern, e.g. "%d items" with "x" yields "%d
     * items".
     */
    public static String format(String format, Object... args) {
        if (format == null) return "";
        if (args == null || args.length == 0) return format;
        try {
            // The default locale formats numbers here, so digits and separators follow the device
            // settings.
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public final void verbose(String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public final void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    /**
     * Same output as debug.
     */
    public final void log(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public final void info(String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public final void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public final void exception(Throwable e) {
        // String.valueOf keeps a throwable without a localized message from passing null; the log
        // line then reads "null".
        Log.e(tag, String.valueOf(e.getLocalizedMessage()), e);
    }

    /**
     * The formatted message replaces the throwable's own text, which still appears in the stack
     * trace.
     */
    public final void exception(Throwable e, String format, Object... args) {
        Log.e(tag, format(format, args), e);
    }

    public final void error(Throwable e, String format, Object... args) {
        Log.e(tag, format(format, args), e);
    }

    /**
     * Same output as debug.
     */
    public final void printf(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    /**
     * Logs at error level, exactly as logThrowable does.
     */
    public final void i(Throwable e) {
        Log.e(tag, String.valueOf(e.getLocalizedMessage()), e);
    }

    /**
     * The message is used as given, with no formatting.
     */
    public final void exception(Throwable e, String message) {
        Log.e(tag, message, e);
    }

    public final void logException(Throwable e, String message) {
        Log.e(tag, message, e);
    }

    public final void logThrowable(Throwable e) {
        Log.e(tag, String.valueOf(e.getLocalizedMessage()), e);
    }

    /**
     * logException, logError and error below are identical: error level, fixed tag, the
     * throwable's localized message.
     */
    public static void logException(Throwable e) {
        Log.e("PCHAT", String.valueOf(e.getLocalizedMessage()), e);
    }

    public static void logError(Throwable e) {
        Log.e("PCHAT", String.valueOf(e.getLocalizedMessage()), e);
    }

    public static void error(Throwable e) {
        Log.e("PCHAT", String.valueOf(e.getLocalizedMessage()), e);
    }

    /**
     * Each throwable is logged as its own entry, in argument order.
     */
    public static void report(Throwable... errors) {
        for (Throwable e : errors) Log.e("PCHAT", String.valueOf(e.getLocalizedMessage()), e);
    }

    /** An iterator's next() past its end. */
    public static void throwNoSuchElement() {
        // Always throws and never returns, so a caller's next() can end here once its elements run
        // out.
        throw new java.util.NoSuchElementException();
    }

    /** Which value a version extractor reads: 5 target SDK, 6 minimum SDK, 7 device type, else installer. */
    public int kind;

    /** Reports a read past the end of a sequence. */
    public static void noSuchElement() {
        // Identical to throwNoSuchElement.
        throw new java.util.NoSuchElementException();
    }
}
