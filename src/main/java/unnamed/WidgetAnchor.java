/*
 * Holds one side of a layout widget: its margin, a variable slot and the anchors joined to it.
 * findDependents spreads a group across those joins by passing each joined anchor's owner on to
 * WidgetGroupHelper.resolveWidgetGroup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One side of a widget. dependents are the anchors connected to this one.
 */
public final class WidgetAnchor {
    public final LayoutWidget owner;
    /**
     * Being a set, it stores a joined anchor once, so each anchor is visited once per call, in no
     * set order.
     */
    public final HashSet dependents = new HashSet();
    public int margin;
    public Object variable;

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    /**
     * Puts the owners of every connected anchor into the group for this orientation.
     */
    public void findDependents(int orientation, LayoutGroup group, ArrayList groups) {
        for (Object dependent : this.dependents) {
            WidgetGroupHelper.resolveWidgetGroup(((WidgetAnchor) dependent).owner, orientation, groups, group);
        }
    }
}
