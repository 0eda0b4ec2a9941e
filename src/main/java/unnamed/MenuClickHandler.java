/*
 * Reloads the page currently shown in the chat login screen's WebView on each click. The
 * activity's webView must already be set when the click comes.
 */
package unnamed;

import android.view.View;

import com.valrinix.weilai.google.ActivityPChatLogin;

/** Kind 1: the chat login screen's menu reloads its page. */
public final class MenuClickHandler implements View.OnClickListener {
    public final ActivityPChatLogin activity;
    public final int kind;

    public MenuClickHandler(ActivityPChatLogin activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
