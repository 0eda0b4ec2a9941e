/*
 * Holds view helpers: animate() returns the view's own ViewPropertyAnimator, and viewTags is a
 * shared map with weak keys.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static android.view.ViewPropertyAnimator animate(android.view.View view) {
        return view.animate();
    }
    /** Tags kept per view, dropped with the view. */
    public static final WeakHashMap viewTags = new WeakHashMap();
}
