// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

import android.view.View;
import android.widget.ImageView;

/** A media grid item: its selection callback, check view, picture and config. */
public class yj {
    public lk1 B;
    public View u;
    public ImageView t;
    public Config x = new Config();

    /** The picker config: S = zoom the picture when selected. */
    public static class Config {
        public boolean S;
    }

    /** Whether the item is selected now. */
    public boolean r(y41 item) {
        return false;
    }

    /** Shows the check state. */
    public void t(boolean selected) {
        u.setSelected(selected);
    }
}
