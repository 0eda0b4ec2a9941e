/*
 * Handles back for two screens, chosen by kind: kind 1 casts the host to the sign-in screen, and
 * every other kind takes the player path.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.weilai.google.ActivityPChatLogin;

/**
 * Back pressed. kind 2, the scene player: stops running chat instructions and closes. kind 1, the
 * sign-in screen: the page goes back first, then the screen closes.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final ComponentActivityRef host;
    public final int kind;

    public BackPressCallback(ComponentActivityRef host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 1) {
            ActivityPChatLogin login = (ActivityPChatLogin) host;
            // While the web view has history, back only steps it back and keeps the screen open.
            if (login.webView != null && login.webView.canGoBack()) {
                login.webView.goBack();
                return;
            }
            // The close time is recorded on the host before it finishes.
            login.lastBackPressed = System.currentTimeMillis();
            login.finish();
            return;
        }
        ActivityPChatPlay player = (ActivityPChatPlay) host;
        // A null controller is skipped; the stop flag is set before finish is called.
        if (player.chatController != null) player.chatController.stopped = true;
        player.finish();
    }
}
