/*
 * Shows each non-empty string of a JSON array as dialog text on the given activity, one after
 * another with a fixed pause after each one. When it is done, it counts down a latch so a waiting
 * thread knows the sequence has finished. It is meant to run off the UI thread because it sleeps
 * between messages. The latch is released both when the array is null and after the loop.
 */
package unnamed;

import android.text.TextUtils;

import com.valrinix.ui.ActivityPChatPlay;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class DialogQueueTask implements Runnable {

    public final ActivityPChatPlay activity;
    public final JSONArray messages;
    public final int delayMillis;
    public final CountDownLatch doneLatch;

    public DialogQueueTask(ActivityPChatPlay activity, JSONArray messages, int delayMillis, CountDownLatch doneLatch) {
        this.activity = activity;
        this.messages = messages;
        this.delayMillis = delayMillis;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        int delay = this.delayMillis;
        boolean localScene = ActivityPChatPlay.isLocalScene;
        JSONArray messageArray = this.messages;
        int i;
        if (messageArray != null) {
            Logger4.of("PCHAT").debug("start show dialogs：%d", messageArray.length());
            i = 0;
        } else {

            // Releasing the latch on this path too keeps a thread awaiting it from blocking
            // forever when there are no messages.
            this.doneLatch.countDown();
            return;
        }
        while (i < messageArray.length())  {
            // optString yields an empty string for a missing or null entry, so such entries are
            // skipped with no pause.
            String text = messageArray.optString(i) ;
            if (!TextUtils.isEmpty(text)) {
                this.activity.showDialogText(text);
                try {
                    int total = delay;
                    TimeUnit.MILLISECONDS.sleep(total);
                } catch (InterruptedException e) {
                    Logger4.of("PCHAT").warn(e.getLocalizedMessage());
                }
            }
            i++;
        }
        Logger4.of("PCHAT").debug("start show dialogs done");
        this.doneLatch.countDown();
    }
}
