/*
 * A LayoutWidget subclass that adds no fields or methods.
 */
package unnamed;

public class WidgetContainer extends LayoutWidget {
}
