/*
 * Holds one shared SentinelObject and one ObjectPool built with the argument 4. Both are created
 * when the class loads.
 */
package unnamed;

public abstract class SharedConstants {
    public static final SentinelObject sentinel = new SentinelObject();
    public static final ObjectPool pool = new ObjectPool(4);
}
