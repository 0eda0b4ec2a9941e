/*
 * Caches the content URI for the auth_account package, built once from the phenotype authority
 * plus the URI-encoded package name.
 */
package unnamed;

import android.net.Uri;

public abstract class PhenotypeUris {
    public static final SmallArrayMap cache;

    static {
        cache = new SmallArrayMap();
    }

    /**
     * Being synchronized makes the lookup and the first insert atomic across threads calling this
     * method.
     */
    public static synchronized Uri getAuthAccountUri() {
        FontLock map;
        Uri uri;
        final Uri uri2 = uri = (Uri) (map = PhenotypeUris.cache).get("com.google.android.gms.auth_account");
        if (uri2 == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode("com.google.android.gms.auth_account"))));
            map.put("com.google.android.gms.auth_account", uri);
        }
        return uri;
    }
}
