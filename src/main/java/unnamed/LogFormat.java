/*
 * Immutable holder of the prefix string for a log line.
 */
package unnamed;

/** How a log line starts. */
public final class LogFormat {
    public final String prefix;

    public LogFormat(String prefix) {
        this.prefix = prefix;
    }
}
