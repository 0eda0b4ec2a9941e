/*
 * UI runnable for the play screen that does one of three things, chosen by action. Action 0
 * reposts itself as action 1 after 500 ms, action 1 pushes the text into the narration view, and
 * any other value shows the loading layout with the text as its label.
 */
package unnamed;

import android.view.View;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.ui.StreamingTextView;

public final class PlayerUiUpdateTask implements Runnable {
    public final int action;
    public final ActivityPChatPlay activity;
    public final String text;

    public PlayerUiUpdateTask(ActivityPChatPlay activity, String str, int i) {
        this.action = i;
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        int i = action;
        String str = this.text;
        ActivityPChatPlay activityPChatPlay = activity;
        switch (i) {
            case 0: {
                boolean localScene = ActivityPChatPlay.isLocalScene;
                // The delayed copy carries the same text, so action 0 amounts to a half-second
                // delay before the push.
                activityPChatPlay.rootView.postDelayed(new PlayerUiUpdateTask(activityPChatPlay, str, 1), 500);
                return;
            }
            case 1: {
                boolean localScene = ActivityPChatPlay.isLocalScene;
                ((StreamingTextView) activityPChatPlay.views.narrationText).pushStream(str);
                return;
            }
            default: {
                boolean localScene = ActivityPChatPlay.isLocalScene;
                activityPChatPlay.views.loadingLayout.setVisibility(View.VISIBLE);
                ProgressView progressView = activityPChatPlay.loadingView;
                progressView.show();
                // The label is set after show, and invalidate then asks the view to redraw with
                // the new label.
                progressView.label = str;
                progressView.invalidate();
                return;
            }
        }
    }
}
