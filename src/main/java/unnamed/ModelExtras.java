/*
 * Holds a key-to-value map that subclasses fill; the map itself is never replaced.
 */
package unnamed;

import java.util.HashMap;

/** Extra values handed to a view-model factory, by key. */
public abstract class ModelExtras {
    public final HashMap values = new HashMap();
}
