/*
 * Holds one view's drag state and clamps proposed coordinates into the parent's bounds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a view be dragged inside its parent (ViewTouchListener mode 1); the drop position is kept
 * under key in the "drag_manager_prefs" preferences.
 */
public final class DragManager {
    public View view;
    public ViewGroup parent;
    public String key;
    public boolean dragging;
    public float offsetX;
    public float offsetY;

    /** x kept so the view stays inside the parent's width. */
    public float clampX(float x, ViewGroup parent) {
        // Example: parent width 500, view 100: x 450 becomes 400 and x -20 becomes 0; a view wider
        // than its parent always gets 0.
        return Math.max(0f, Math.min(x, parent.getWidth() - view.getWidth()));
    }

    public float clampY(float y, ViewGroup parent) {
        return Math.max(0f, Math.min(y, parent.getHeight() - view.getHeight()));
    }
}
