package unnamed;

/**
 * Hands out {@link Logger2}s by tag, like {@link Log2}; ROOT and INSTANCE log under the app tag.
 * A non-string tag (a context) logs under its class name.
 */
public final class Logger4 {
    public static final Logger2 ROOT = new Logger2("PSOU");
    public static final Logger2 INSTANCE = ROOT;

    public static Logger2 of(Object tag) {
        return Log2.forTag(tag instanceof String ? (String) tag : tag == null ? "PSOU" : tag.getClass().getSimpleName());
    }

    public static Logger2 tag(String tag) {
        return Log2.forTag(tag);
    }

    public static Logger2 forTag(String tag) {
        return Log2.forTag(tag);
    }

    public static void error(Throwable e) {
        ROOT.i(e);
    }

    public static void log(Throwable e) {
        ROOT.i(e);
    }
}
