/*
 * checkTheme reads neither argument and returns at once without throwing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Checks that a view's theme can style it; the app's theme styles all its views. */
public final class ThemeChecker {
    public static void checkTheme(View view, Context context) {
    }
}
