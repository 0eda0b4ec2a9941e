/*
 * Runs tasks on one shared ThreadPoolExecutor, created lazily on the first execute. The null check
 * is repeated under the class lock, so concurrent first calls build only one pool.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

   public static ThreadPoolExecutor executor;


   static {
      try {
         if (executor != null) {
            executor.allowCoreThreadTimeOut(true);
         }
      } catch (Throwable e) {
         DialogErrorHandler.logError(e);
      }

   }

   public static void execute(Runnable runnable) {
      if (executor == null) {
         Class lock = TaskExecutor.class;
         synchronized (lock) {
            if (executor == null) {
               executor = new ThreadPoolExecutor(4, 32, 2L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new MspThreadFactory());
               // Core threads also time out, so an idle pool drops to zero threads after two
               // seconds.
               executor.allowCoreThreadTimeOut(true);
            }
         }
      }

      executor.execute(runnable);
   }

}
