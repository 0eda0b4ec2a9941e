/*
 * A static method with an empty body; calling it has no effect.
 */
package unnamed;

/** A point before a list is emptied; nothing needs to happen there. */
public final class ListHooks {
    public static void beforeClear() {
    }
}
