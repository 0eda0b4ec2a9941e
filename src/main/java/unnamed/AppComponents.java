/*
 * Reads the app's own PackageInfo from PackageManager on every call, with no caching. It reports
 * the version code and version name, and falls back to defaults when the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's context and its version (name and build code, from the manifest). */
public final class AppComponents {
    public final Context context;
    /** The app-wide cipher (the magnet screen encrypts titles with it). */
    public Object textCipher = new StringCipher();

    public AppComponents(Context context) {
        this.context = context;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getBuildCode() {
        PackageInfo info = packageInfo();
        // versionCode is deprecated from API 28 but still filled in; 0 is returned when the lookup
        // failed.
        return info == null ? 0 : info.versionCode;
    }

    public int getBuildNumber() {
        // Gives the same value as getBuildCode.
        return getBuildCode();
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        // Falls back to an empty string when the info or its name is missing, so this never
        // returns null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
