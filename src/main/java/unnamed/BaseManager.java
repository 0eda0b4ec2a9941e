/*
 * Captures the application once at construction under three names and forwards toast and clipboard
 * requests to it.
 */
package unnamed;

import android.content.Context;

import com.p2p.main.HSApplication;

/** Base of the app's managers and records: the application they work for. */
public class BaseManager {
    public HSApplication app = HSApplication.instance;
    public HSApplication application = app;
    public Context context = app;

    public void showToast(String msg) {
        app.showToast(msg);
    }

    public void copyToClipboard(String text) {
        app.copyToClipboard(text);
    }
}
