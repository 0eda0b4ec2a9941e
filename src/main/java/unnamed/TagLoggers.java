/*
 * Static shortcut that forwards a tag to Log2.forTag.
 */
package unnamed;

/** Hands out {@link Logger2}s by tag, like {@link Log2}. */
public final class TagLoggers {
    public static Logger2 getLogger(String tag) {
        return Log2.forTag(tag);
    }
}
