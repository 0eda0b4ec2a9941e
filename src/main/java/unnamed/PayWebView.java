/*
 * A WebView subclass carrying the pay core, the page options and a horizontal progress bar; the
 * bar is created in the constructor but not added to any layout here.
 */
package unnamed;

/** The pay SDK's H5 pay page: its WebView, load progress bar and the pay core. */
public class PayWebView extends android.webkit.WebView {
    /** Page settings: whether to show the load progress. */
    public static final class Options {
        /**
         * Progress is shown unless a caller turns it off.
         */
        public boolean showProgress = true;
    }

    public Object core;
    public final Options options = new Options();
    public android.widget.ProgressBar progressBar;

    public PayWebView(android.content.Context context) {
        super(context);
        progressBar = new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
