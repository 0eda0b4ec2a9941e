/*
 * Wraps a path string; toString returns the string unchanged, for use in messages and
 * concatenation.
 */
package unnamed;

/** An absolute, canonical file path. */
public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
