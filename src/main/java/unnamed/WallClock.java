/*
 * Returns System.currentTimeMillis through a method that a subclass can override.
 */
package unnamed;

/** The wall clock (System.currentTimeMillis). */
public class WallClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
