/*
 * Solver-side state of one widget: six anchors pointing back to it, position and size, min and max
 * limits, match modes, per-axis resolution state, group ids and the last measure specs.
 */
package unnamed;

import android.view.View;

/**
 * A widget of the layout solver: its anchors, size limits, group ids and last measure specs.
 */
public class LayoutWidget {
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this);
    /**
     * Two behaviour entries, both starting at 1.
     */
    public final int[] dimensionBehaviors = {1, 1};
    public LayoutWidget parent;
    public View companionView;
    public int visibility;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public int baselineDistance;
    public float dimensionRatio;
    public int horizontalMatchMode;
    public int verticalMatchMode;
    /**
     * -1 means not yet set; isResolvedHorizontally and isResolvedVertically treat only state 2 as
     * resolved.
     */
    public int horizontalState = -1;
    public int verticalState = -1;
    /**
     * -1 until LayoutGroup.moveTo writes the id of the group the widget moved into.
     */
    public int horizontalGroup = -1;
    public int verticalGroup = -1;
    public int lastWidthSpec;
    public int lastHeightSpec;
    public boolean measureRequested;

    public int getWidth() {
        // Visibility 8, which is View.GONE, makes the widget take no space whatever width holds;
        // the same holds for height below.
        return this.visibility == 8 ? 0 : this.width;
    }

    public int getHeight() {
        return this.visibility == 8 ? 0 : this.height;
    }

    public boolean isResolvedHorizontally() {
        return this.horizontalState == 2;
    }

    public boolean isResolvedVertically() {
        return this.verticalState == 2;
    }

    public boolean hasPendingMeasure() {
        return this.measureRequested;
    }
}
