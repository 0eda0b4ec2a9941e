/*
 * On each text append, stamps the host's last action time and scrolls the chosen panel to its
 * bottom.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.valrinix.ui.ActivityPChatPlay;

/** Keeps the newest typed text in sight: kind 0 the dialog box, kind 1 the narration panel. */
public final class StreamProgressListener implements TextListener {
    public final ActivityPChatPlay host;
    public final int kind;

    public StreamProgressListener(ActivityPChatPlay host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onAppend() {
        host.lastActionTime = System.currentTimeMillis();
        View scroll = kind == 0 ? host.views.dlgScroll : host.views.narrationScroll;
        // The view may be absent, in which case nothing scrolls; FOCUS_DOWN jumps to the end of
        // the content.
        if (scroll != null) ((ScrollView) scroll).fullScroll(View.FOCUS_DOWN);
    }
}
