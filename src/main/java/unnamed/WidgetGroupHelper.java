/*
 * Assigns layout widgets to LayoutGroup objects per axis. resolveWidgetGroup keeps, merges or
 * creates the group for a widget, falling back to a helper widget's member group or a freshly
 * numbered one. It then adds the widget, records the group id on the widget and passes the group
 * and list to the findDependents method of each anchor on that axis. needsWrapping is a standalone
 * test of four int codes.
 */
package unnamed;

import java.util.ArrayList;

public class WidgetGroupHelper {

    public static boolean needsWrapping(int visibility, int orientation, int behavior, int dimension) {
        // The result is true when behavior is 1 or 2, or when behavior is 4 and visibility is not
        // 2. The same test applies to dimension with orientation, and either side alone is enough.
        boolean canMatch = behavior == 1 || behavior == 2
                || (behavior == 4 && visibility != 2);
        boolean cannotMatch = dimension == 1 || dimension == 2
                || (dimension == 4 && orientation != 2);
        return canMatch || cannotMatch;
    }

    public static LayoutGroup resolveWidgetGroup(LayoutWidget w, int resourceType, ArrayList resourceList, LayoutGroup group) {
        // Axis 0 reads the horizontal group id, and any other resourceType reads the vertical one.
        // A value of -1 means the widget has no group yet.
        int o = (resourceType == 0) ? w.horizontalGroup : w.verticalGroup;
        // If the widget belongs to another group, that group replaces the given one: the given
        // group's members move into it through moveTo, and the given group is removed from
        // resourceList. A matching id returns the given group unchanged.
        if (o != -1 && (group == null || o != group.id)) {
            for (int i1 = 0; i1 < resourceList.size(); i1++) {
                LayoutGroup sdkResource = (LayoutGroup) resourceList.get(i1);
                if (sdkResource.id == o) {
                    if (group != null) {
                        group.moveTo(resourceType, sdkResource);
                        resourceList.remove(group);
                    }
                    group = sdkResource;
                    break;
                }
            }
        } else if (o != -1) {
            return group;
        }
        if (group == null) {
            // A helper widget without a group takes the first member's group id on this axis and
            // looks that id up in resourceList.
            if (w instanceof HelperWidget) {
                HelperWidget tempGroup = (HelperWidget) w;
                int tmpGroupID = -1;
                for (int i1 = 0; i1 < tempGroup.widgetCount; i1++) {
                    LayoutWidget widget = tempGroup.widgets[i1];
                    if (resourceType == 0 && widget.horizontalGroup != -1) {
                        tmpGroupID = widget.horizontalGroup;
                        break;
                    }
                    if (resourceType == 1 && widget.verticalGroup != -1) {
                        tmpGroupID = widget.verticalGroup;
                        break;
                    }
                }
                if (tmpGroupID != -1) {
                    for (int i1 = 0; i1 < resourceList.size(); i1++) {
                        LayoutGroup sdkResource = (LayoutGroup) resourceList.get(i1);
                        if (sdkResource.id == tmpGroupID) {
                            group = sdkResource;
                            break;
                        }
                    }
                }
            }

            if (group == null) {
                group = new LayoutGroup();
                group.widgets = new ArrayList<>();
                group.results = null;
                group.moveToId = -1;
                // Ids come from the shared static counter, which increments with each new group.
                group.id = LayoutGroup.count++;
                group.orientation = resourceType;
            }

            resourceList.add(group);
        }
        ArrayList c = group.widgets;
        // A widget already in the group returns early, without walking its anchors again.
        if (c.contains((Object) w)) {
            return group;
        } else {
            c.add(w);
        }
        if (w instanceof GuideWidget) {
            GuideWidget barrier = (GuideWidget) w;
            // A GuideWidget's anchor is given axis 1 when the widget's orientation is 0, and axis
            // 0 otherwise.
            barrier.anchor.findDependents(barrier.orientation == 0 ? 1 : 0, group, resourceList);
        }
        int currentWidgetID = group.id;
        // The group id is recorded for this axis. Then left and right anchors (axis 0), or top,
        // baseline and bottom anchors (otherwise), plus the centre anchor, receive the same group
        // and list.
        if (resourceType == 0) {
            w.horizontalGroup = currentWidgetID;
            w.leftAnchor.findDependents(resourceType, group, resourceList);
            w.rightAnchor.findDependents(resourceType, group, resourceList);
        } else {
            w.verticalGroup = currentWidgetID;
            w.topAnchor.findDependents(resourceType, group, resourceList);
            w.baselineAnchor.findDependents(resourceType, group, resourceList);
            w.bottomAnchor.findDependents(resourceType, group, resourceList);
        }
        w.centerAnchor.findDependents(resourceType, group, resourceList);
        return group;
    }
}
