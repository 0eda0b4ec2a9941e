/*
 * Collects solver widgets into a group and can merge it into another group, updating each moved
 * widget's horizontal or vertical group id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Widgets that the solver places together along one orientation.
 */
public class LayoutGroup {
    public static int count;
    public ArrayList widgets = new ArrayList();
    public ArrayList results;
    public int id = -1;
    public int moveToId = -1;
    public int orientation;

    /**
     * Moves every widget of this group into other and records where they went.
     */
    public final void moveTo(int orientation, LayoutGroup other) {
        for (Object item : this.widgets) {
            LayoutWidget widget = (LayoutWidget) item;
            // The contains check keeps a widget listed once when both groups already hold it.
            if (!other.widgets.contains(widget)) {
                other.widgets.add(widget);
            }
            // Orientation 0 updates the horizontal id and any other value the vertical one; the
            // group's own orientation field is not consulted.
            if (orientation == 0) {
                widget.horizontalGroup = other.id;
            } else {
                widget.verticalGroup = other.id;
            }
        }
        // This group's own widget list is left unchanged; moveToId records where it went.
        this.moveToId = other.id;
    }
}
