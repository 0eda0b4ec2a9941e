package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Background loads: a task's doInBackground runs on the thread that runs it, and its result goes
 * to onPostExecute on the main thread.
 */
public final class AsyncLoader {
    public static final Set running = Collections.synchronizedSet(new HashSet());

    /** Forgets a task that has finished. */
    public static void removeTask(AsyncLoadTask task) {
        running.remove(task);
    }

    public abstract static class AsyncLoadTask implements Runnable {
        public abstract Object doInBackground();

        public abstract void onPostExecute(Object result);

        @Override
        public void run() {
            running.add(this);
            Object result = doInBackground();
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        }
    }
}
