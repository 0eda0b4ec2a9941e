package unnamed;

import android.content.SharedPreferences;

/** Settings kept in one SharedPreferences file. */
public class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
