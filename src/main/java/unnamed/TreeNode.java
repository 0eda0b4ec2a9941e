/*
 * createVariable makes one Object per anchor on the first call and returns that same one later;
 * addEquality maps it to an int, and a repeat call overwrites.
 */
package unnamed;

import java.util.HashMap;

/**
 * The equation system of a layout pass: one variable per anchor, fixed to a value by an equality.
 */
public class TreeNode {
    /**
     * Keys are plain Objects, so lookup is by identity.
     */
    public final HashMap values = new HashMap();

    public Object createVariable(WidgetAnchor anchor) {
        if (anchor.variable == null) {
            anchor.variable = new Object();
        }
        return anchor.variable;
    }

    public void addEquality(Object variable, int value) {
        this.values.put(variable, value);
    }
}
