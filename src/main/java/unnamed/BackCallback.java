package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.valrinix.weilai.google.ActivityPChatLogin;

/** Back on the sign-in screen: the page goes back first, then the screen closes. */
public final class BackCallback extends OnBackPressedCallback {
    public final ActivityPChatLogin activity;
    public final int kind;

    public BackCallback(ActivityPChatLogin activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return;
        }
        activity.lastBackPressed = System.currentTimeMillis();
        activity.finish();
    }
}
