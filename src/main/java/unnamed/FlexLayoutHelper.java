/*
 * Fixes a widget's position and size when its behavior on an axis is 4 and the parent's is not 2,
 * pinning both edge anchors to the parent's bounds by solver equalities.
 */
package unnamed;

public class FlexLayoutHelper {
    public static final boolean[] constraintFlags = new boolean[3];

    public static void applyChainConstraints(PanelHost self, TreeNode solver, LayoutWidget widget) {
        // Both axis states start at -1 and become 2 only for an axis resolved below.
        widget.horizontalState = -1;
        WidgetAnchor startHorizontal = widget.baselineAnchor;
        int[] items = widget.dimensionBehaviors;
        WidgetAnchor endHorizontal = widget.bottomAnchor;
        WidgetAnchor startVertical = widget.topAnchor;
        WidgetAnchor endVertical = widget.rightAnchor;
        WidgetAnchor end = widget.leftAnchor;
        widget.verticalState = -1;
        int[] items1 = self.dimensionBehaviors;
        if (!(items1[0] == 2) && items[0] == 4) {
            int startPos = end.margin;
            // Example: parent width 200, left margin 10 and right margin 20 give x 10 and width
            // 170; a minWidth of 180 raises width to 180 while x stays 10.
            int endPos = self.getWidth() - endVertical.margin;
            end.variable = solver.createVariable(end);
            endVertical.variable = solver.createVariable(endVertical);
            solver.addEquality(end.variable, startPos);
            solver.addEquality(endVertical.variable, endPos);
            widget.horizontalState = 2;
            widget.x = startPos;
            int size = endPos - startPos;
            widget.width = size;
            int min = widget.minWidth;
            if (size < min) {
                widget.width = min;
            }
        }

        if (!(items1[1] == 2) && items[1] == 4) {
            int startPos = startVertical.margin;
            int endPos = self.getHeight() - endHorizontal.margin;
            startVertical.variable = solver.createVariable(startVertical);
            endHorizontal.variable = solver.createVariable(endHorizontal);
            solver.addEquality(startVertical.variable, startPos);
            solver.addEquality(endHorizontal.variable, endPos);
            // The baseline anchor is also fixed, at top position plus baselineDistance, when that
            // distance is positive or visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                startHorizontal.variable = solver.createVariable(startHorizontal);
                solver.addEquality(startHorizontal.variable, widget.baselineDistance + startPos);
            }

            widget.verticalState = 2;
            widget.y = startPos;
            int size = endPos - startPos;
            widget.height = size;
            int min = widget.minHeight;
            if (size < min) {
                widget.height = min;
            }
        }

    }

    /**
     * True when every bit of i2 is set in i, so an i2 of 0 always matches.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
