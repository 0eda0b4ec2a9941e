/*
 * Builds one line from an optional timestamp, an optional level letter, the message and the
 * non-null arguments, and prints it through android.util.Log.println at the given level.
 */
package unnamed;

import android.util.Log;

/** Writes log lines of a level, with up to three arguments after the message. */
public class LogHolder {
    public void emit(int level, boolean includeTimestamp, boolean includeLevelName, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder line = new StringBuilder();
        if (includeTimestamp) {
            line.append(System.currentTimeMillis()).append(' ');
        }
        if (includeLevelName) {
            // Levels 2 to 7 map to V, D, I, W, E and A; any other level shows as ?.
            line.append("?VDIWEA".charAt(level >= 2 && level <= 7 ? level - 1 : 0)).append(' ');
        }
        line.append(message);
        // The first argument follows ": " and later ones ", "; nulls are skipped, so message x
        // with null, 5, 6 gives "x: 5, 6".
        String separator = ": ";
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                line.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(level, "LogHolder", line.toString());
    }

    /** The debug-level logger. */
    public final LevelLogger y = new LevelLogger(this, 3, false, false);
}
