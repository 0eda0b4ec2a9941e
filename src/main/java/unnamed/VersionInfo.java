/*
 * Holds a single compile-time version constant.
 */
package unnamed;

public final class VersionInfo {
    /** Play services version the client code was built against. */
    public static final int versionCode = 12451000;
}
