// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

import android.view.View;
import android.view.Window;

/** The toolbar wrapper: its toolbar view a, title h, window callback k, and l = menu prepared. */
public class l82 {
    public View a;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;
}
