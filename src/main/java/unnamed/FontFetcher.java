/*
 * Ignores both arguments and never throws the declared NameNotFoundException, so callers' handlers
 * for it never run; each call builds a new empty list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the downloadable-font provider: none runs on this host, so every fetch reports
 * status 1 (provider not found) with no fonts.
 */
public final class FontFetcher {
    private FontFetcher() {
    }

    public static FamilyResult fetchFamilies(List queries, Context context) throws PackageManager.NameNotFoundException {
        return new FamilyResult(1, new ArrayList());
    }
}
