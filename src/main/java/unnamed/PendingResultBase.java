/*
 * Base for a pending ApiResult: subclasses supply timed waiting and callbacks, while
 * addStatusListener throws UnsupportedOperationException unless overridden.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class PendingResultBase {
   public abstract ApiResult await(long time, TimeUnit unit);

   public void addStatusListener(StatusListener listener) {
      throw new UnsupportedOperationException();
   }

   public abstract void setResultCallback(ResultHandler callback);
}
