/*
 * Builds tagged loggers: of, tag and forTag each make a new Logger4 on every call, while ROOT and
 * INSTANCE are one shared object. The static error and log both hand the throwable to ROOT's i.
 */
package unnamed;

/**
 * A {@link Logger2} handed out by tag, like {@link Log2}; ROOT and INSTANCE log under the app
 * tag. A non-string tag (a context) logs under its class name.
 */
public class Logger4 extends Logger2 {
    public static final Logger4 ROOT = new Logger4("PSOU");
    public static final Logger4 INSTANCE = ROOT;

    public Logger4(String tag) {
        super(tag);
    }

    public static Logger4 of(Object tag) {
        // A String is used as given, null gets ROOT's tag, and any other object gets its simple
        // class name.
        return new Logger4(tag instanceof String ? (String) tag : tag == null ? "PSOU" : tag.getClass().getSimpleName());
    }

    public static Logger4 tag(String tag) {
        return new Logger4(tag);
    }

    public static Logger4 forTag(String tag) {
        return new Logger4(tag);
    }

    public static void error(Throwable e) {
        ROOT.i(e);
    }

    public static void log(Throwable e) {
        ROOT.i(e);
    }
}
