/*
 * Plays the narration script on a background thread, one line at a time. It blocks between lines
 * by polling the view's pending characters until typing ends, then waits actionTime. The caller
 * waits on latch and reads adder to learn how many lines were played.
 */
package unnamed;

import android.text.TextUtils;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.ui.StreamingTextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.LongAdder;

import org.json.JSONArray;

/**
 * Plays narration lines: each is typed into the narration panel; the next starts once it has been
 * typed out and actionTime ms passed. Counts the lines played in adder, then the latch down.
 */
public final class NarrationTask implements Runnable {
    public final ActivityPChatPlay host;
    public final JSONArray contents;
    public final int actionTime;
    public final LongAdder adder;
    public final CountDownLatch latch;

    public NarrationTask(ActivityPChatPlay host, JSONArray contents, int actionTime, LongAdder adder, CountDownLatch latch) {
        this.host = host;
        this.contents = contents;
        this.actionTime = actionTime;
        this.adder = adder;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // pendingChars is polled from this background thread while the view types the text out.
        StreamingTextView view = (StreamingTextView) host.views.narrationText;
        try {
            for (int i = 0; i < contents.length(); i++) {
                // A missing entry comes back as an empty string, and empty lines are skipped
                // without being counted.
                String line = contents.optString(i);
                if (TextUtils.isEmpty(line)) continue;
                // After this call, up to 50 polls of 20 ms wait for the text to appear; if nothing
                // arrives within about 1 s, the typing wait ends at once.
                host.showNarration(line);
                // A visible panel gets the text half a second later: wait for it to arrive, then
                // for it to be typed out.
                for (int waited = 0; view.pendingChars.isEmpty() && waited < 1000; waited += 20) Thread.sleep(20);
                while (!view.pendingChars.isEmpty()) Thread.sleep(20);
                // An actionTime of 0 or less adds no pause after the line.
                if (actionTime > 0) Thread.sleep(actionTime);
                // Only lines that ran to the end are counted, so an interrupt during a line leaves
                // it uncounted.
                adder.increment();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, and the loop stops at the current line.
            Thread.currentThread().interrupt();
        }
        // Reached on both normal end and interrupt, so the waiting caller is always released
        // exactly once per run.
        latch.countDown();
    }
}
