/*
 * A LayoutWidget that refers to other widgets, with starting room for four.
 */
package unnamed;

public class HelperWidget extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;
}
