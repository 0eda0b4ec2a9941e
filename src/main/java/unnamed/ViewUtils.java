/*
 * Holds static view helpers; the private constructor blocks instances.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the action once, just before the view's next draw. */
    public static void runOnPreDraw(final View view, final Runnable action) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The observer captured at registration can be replaced and become dead, so
                // removal then goes through the view's current observer.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // The listener is removed before action runs, so it fires once even if action
                // triggers another draw.
                action.run();
                // Returning true lets this draw go ahead.
                return true;
            }
        });
    }
}
