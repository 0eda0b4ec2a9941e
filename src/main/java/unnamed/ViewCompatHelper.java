package unnamed;

import java.util.WeakHashMap;

/**
 * View helpers.
 */
public final class ViewCompatHelper {
    /** Tags kept per view, dropped with the view. */
    public static final WeakHashMap viewTags = new WeakHashMap();
}
