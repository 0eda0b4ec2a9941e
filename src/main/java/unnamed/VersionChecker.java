/*
 * A single method taking a package key and a VersionReader and returning a CompareResult.
 */
package unnamed;

import android.content.Context;

/** Compares a package's local and remote versions. */
public interface VersionChecker {
    CompareResult compare(Context context, String packageKey, VersionReader versionReader);
}
