/*
 * An immutable pair of strings: a library name and its version text.
 */
package unnamed;

/** A library name and its version. */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
