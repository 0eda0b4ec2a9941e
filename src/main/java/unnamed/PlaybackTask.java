/*
 * A Runnable the player activity uses to step through a scene while another thread waits on a
 * CountDownLatch. Kind 1 moves image loading onto a new thread and passes along a SignalTask built
 * on the same latch. Any other kind shows the lines itself and counts down once.
 */
package unnamed;

import android.text.TextUtils;

import com.valrinix.ui.ActivityPChatPlay;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

/**
 * kind 0: shows each dialog line (a JSONArray) in turn, then counts the latch down.
 * kind 1: after the old role faded out, loads the new role's images (an Avatar) and counts down.
 */
public final class PlaybackTask implements Runnable {
    public final ActivityPChatPlay host;
    public final Object data;
    public final CountDownLatch latch;
    public final int kind;

    public PlaybackTask(ActivityPChatPlay host, Object data, CountDownLatch latch, int kind) {
        this.host = host;
        this.data = data;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // run returns at once; the latch is not counted down in this method.
            new Thread(() -> host.loadRoleImages((Avatar) data, new SignalTask(latch, 0))).start();
            return;
        }
        JSONArray lines = (JSONArray) data;
        for (int i = 0; lines != null && i < lines.length(); i++) {
            String line = lines.optString(i);
            if (!TextUtils.isEmpty(line)) host.showDialogText(line);
        }
        // A null or empty array still counts down, so the waiting thread is released.
        latch.countDown();
    }
}
