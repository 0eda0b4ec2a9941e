package unnamed;

/** The pay SDK's H5 pay page: its WebView, load progress bar and the pay core. */
public class po2 extends android.webkit.WebView {
    /** Page settings: b = show the load progress. */
    public static final class Options {
        public boolean b = true;
    }

    public Object r;
    public final Options q = new Options();
    public android.widget.ProgressBar d;

    public po2(android.content.Context context) {
        super(context);
        d = new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
