/*
 * TAGS is the very same map object as ViewRegistry.viewMap, not a copy.
 */
package unnamed;

import java.util.WeakHashMap;

/** The views with an insets listener, under the name the home screen reads ({@link ViewRegistry}). */
public final class ViewTags {
    public static final WeakHashMap TAGS = ViewRegistry.viewMap;
}
