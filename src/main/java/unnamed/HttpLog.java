/*
 * One global mutable level, shared by every reader and writer.
 */
package unnamed;

/** Log level of the storage client's request output. */
public final class HttpLog {
    public static int level;
}
