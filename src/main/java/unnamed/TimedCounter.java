/*
 * Mutable counter state on BaseProgress; lastId starts at -1 and the other fields start at zero.
 */
package unnamed;

public class TimedCounter extends BaseProgress {
   public int count;

   public long lastId = -1L;

   public long lastTime;

   public long elapsed;

}
