/*
 * Holds one runnable per instance and posts it, after a delay, to a main-looper Handler that every
 * instance shares. schedule() always cancels any pending post first, so at most one post of that
 * runnable is queued per instance. scheduledAt records the wall-clock time of the last schedule
 * and goes back to 0 on cancel().
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
   public static volatile MainHandler sharedHandler;
   public final AppHost host;
   public final DelayedRunnable runnable;
   public volatile long scheduledAt;

   public abstract void execute();

   public final void schedule(long j) {
      this.cancel();
      // A negative delay only cancels: nothing is posted and scheduledAt stays 0.
      if (j >= 0L) {
         AppHost host = this.host;
         host.getClock().getClass();
         this.scheduledAt = System.currentTimeMillis();
         if (!this.getHandler().postDelayed(this.runnable, j)) {
            host.getLog().warn.log(j, "Failed to schedule delayed post. time");
         }
      }
   }

   public final void cancel() {
      this.scheduledAt = 0L;
      this.getHandler().removeCallbacks(this.runnable);
   }

   public final Handler getHandler() {
      if (sharedHandler != null) {
         return sharedHandler;
      } else {
         MainHandler handler;
         // Double-checked under the class lock, so racing first callers still create a single
         // shared handler.
         synchronized(DelayedTask.class) {
            if (sharedHandler == null) {
               sharedHandler = new MainHandler(this.host.getContext().getMainLooper());
            }

            handler = sharedHandler;
         }

         return handler;
      }
   }

   public DelayedTask(AppHost host) {
      NullChecks.checkNotNull(host);
      this.host = host;
      this.runnable = new DelayedRunnable(this, host, 26, false);
   }
}
