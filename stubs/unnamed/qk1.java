// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;
import java.util.List;

/** The media picker fragment. */
public class qk1 {
    public Context context;
    public Config j0 = new Config();
    public boolean z0;
    public Adapter A0 = new Adapter();
    public Title q0;
    public int h0;
    public Grid o0;
    public Loader i0;
    public PopupWindow B0;

    public static class Config {
        public boolean o;
        public boolean L;
        public int K;
        public z41 Z;
    }

    public static class Adapter {
        public boolean c;
        public List d;
    }

    public interface Title {
        void setTitle(String title);
    }

    public abstract static class Grid {
        public boolean O0;

        public abstract void setEnabledLoadMore(boolean enabled);

        public abstract void d0(int position);
    }

    public interface Loader {
        void g(long albumId, int page, int pageSize, ok1 listener);
    }

    /** Selects or unselects an item: 0 selected, 1 unselected, -1 refused. */
    public int T(y41 item, boolean selected) {
        return -1;
    }

    public Context i() {
        return context;
    }

    /** Shows the given media. */
    public void z0(List media) {
    }
}
