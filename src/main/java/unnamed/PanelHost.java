/*
 * A root widget container with a public active flag, which starts false.
 */
package unnamed;

/**
 * The root widget of a layout; active while the solver is optimizing it.
 */
public class PanelHost extends WidgetContainer implements OwnerContext {
    public boolean active;
}
