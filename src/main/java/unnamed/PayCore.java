/*
 * A plain holder of the pay activity and its TitleBar, which wraps the title TextView; both public
 * fields start null until callers set them.
 */
package unnamed;

/** The pay SDK's H5 pay core: the pay activity and its title bar. */
public class PayCore {
    /** The pay page's title bar. */
    public static final class TitleBar {
        public final android.widget.TextView title;

        public TitleBar(android.widget.TextView title) {
            this.title = title;
        }

        public android.widget.TextView getTitle() {
            return title;
        }
    }

    public android.app.Activity activity;
    public TitleBar titleBar;
}
