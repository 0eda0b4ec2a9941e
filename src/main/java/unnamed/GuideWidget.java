/*
 * A LayoutWidget carrying an anchor bound to itself and an orientation.
 */
package unnamed;

public class GuideWidget extends LayoutWidget {
    public final WidgetAnchor anchor = new WidgetAnchor(this);
    public int orientation;
}
