package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.valrinix.ui.ActivityPChatPlay;

/** Back on the scene player: stops running chat instructions and closes the player. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final ActivityPChatPlay host;
    public final int kind;

    public BackPressCallback(ActivityPChatPlay host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (host.chatController != null) host.chatController.stopped = true;
        host.finish();
    }
}
