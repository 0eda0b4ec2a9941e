/*
 * Holds a background worker's state: the owner, a callback, a main Handler passed in, a
 * HandlerThread and its Handler assigned later, a started flag, a lock object, and start and stop
 * tasks that each receive this holder.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class WorkerHolder {
    public final WorkerOwner owner;
    public WorkerCallback listener;
    public final Handler mainHandler;
    public Rect bounds;
    public HandlerThread thread;
    public Handler handler;
    public boolean started = false;
    public final Object lock = new Object();
    public final WorkerTask startTask = new WorkerTask(this, 1);
    public final WrapperDispatcher stopTask = new WrapperDispatcher(this, 11);

    public WorkerHolder(WorkerOwner owner, WorkerCallback listener, Handler mainHandler) {
        Threads.ensureMainThread();
        this.owner = owner;
        this.listener = listener;
        this.mainHandler = mainHandler;
    }
}
