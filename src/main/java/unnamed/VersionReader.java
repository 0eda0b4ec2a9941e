/*
 * Two int lookups per package key, local and remote; only the remote one takes a refresh flag.
 */
package unnamed;

import android.content.Context;

/** Reads the local and the remote version of a package. */
public interface VersionReader {
    int readLocal(Context context, String packageKey);

    int readRemote(Context context, String packageKey, boolean refresh);
}
