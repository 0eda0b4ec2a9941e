/*
 * Hands each WebView download to the system as an ACTION_VIEW intent for its URL; the user agent,
 * disposition, MIME type and length are not passed on.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.valrinix.weilai.google.ActivityPChatLogin;

/** A download from the page opens in an app that can handle it. */
public final class DownloadHandler implements DownloadListener {
    public final ActivityPChatLogin activity;
    public final int kind;

    public DownloadHandler(ActivityPChatLogin activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // An ActivityNotFoundException, which is a RuntimeException, is thrown when nothing
            // handles the URI; the catch shows a short toast instead of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "无法下载", Toast.LENGTH_SHORT).show();
        }
    }
}
