/*
 * Lazily starts a WorkerHolder's HandlerThread and a Handler on its looper. Because the started
 * flag is checked and set under holder.lock, only the first run creates them.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** Kind 1: starts a WorkerHolder's thread and handler once. */
public final class WorkerTask implements Runnable {
    public final WorkerHolder holder;
    public final int kind;

    public WorkerTask(WorkerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (holder.lock) {
            if (holder.started) return;
            holder.thread = new HandlerThread("worker");
            holder.thread.start();
            // getLooper waits until the new thread has prepared its looper, so the Handler is
            // bound to a ready one.
            holder.handler = new Handler(holder.thread.getLooper());
            holder.started = true;
        }
    }
}
