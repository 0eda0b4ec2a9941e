/*
 * Global, mutable debug log level.
 */
package unnamed;

/** Log level of the storage client's debug output. */
public final class DebugConfig {
    /**
     * Static, so every client shares one level; it starts at 0.
     */
    public static int level;
}
