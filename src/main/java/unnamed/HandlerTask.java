/*
 * A self-repeating Runnable that starts only once it is first posted to its handler.
 */
package unnamed;

import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

/** Kind 2: the home screen clock, posting a tick (JsonMessage 32) every second. */
public final class HandlerTask implements Runnable {
    public final Handler handler;
    public final int kind;

    public HandlerTask(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new JsonMessage(32));
        // Re-posting itself 1000 ms later keeps the tick going until this runnable is removed from
        // that handler.
        handler.postDelayed(this, 1000L);
    }
}
