/*
 * One static map with weak keys, so an entry vanishes once its view is garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** Views that have an insets listener attached. */
public final class ViewInsets {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
