/*
 * execute records the task in a concurrent set and submits it to a cached thread pool. run
 * computes the result on the worker thread and posts onPostExecute to the main looper. A task
 * leaves the set only through removeTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs loading tasks off the main thread and hands each result back on the main thread. A task
 * stays registered from execute until it removes itself in onPostExecute.
 */
public final class AsyncLoader {
    /**
     * A cached pool creates threads on demand and reuses idle ones, with no upper bound.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A concurrent set, because execute and removeTask may run on different threads.
     */
    static final Set<AsyncLoadTask> RUNNING = ConcurrentHashMap.newKeySet();

    /** A task: doInBackground runs on a worker thread, onPostExecute gets its result on the main thread. */
    public abstract static class AsyncLoadTask implements Runnable {
        public abstract Object doInBackground();

        public abstract void onPostExecute(Object result);

        @Override
        public final void run() {
            Object result = doInBackground();
            // The lambda captures the result; if doInBackground throws, the exception escapes on
            // the worker thread and onPostExecute never runs.
            MAIN.post(() -> onPostExecute(result));
        }
    }

    public static void execute(AsyncLoadTask task) {
        // The task is added before it is submitted, so it is in the set before it can finish.
        RUNNING.add(task);
        EXECUTOR.execute(task);
    }

    public static void removeTask(AsyncLoadTask task) {
        RUNNING.remove(task);
    }
}
