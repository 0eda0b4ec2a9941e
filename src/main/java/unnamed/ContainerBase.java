/*
 * Holds the widget's owner and exposes a bind hook for layout passes.
 */
package unnamed;

/**
 * A widget that adds itself to a layout pass; owner is the widget that contains it.
 * Stand-in: the constraint solver is not rebuilt, so bind adds nothing to a layout pass.
 */
public class ContainerBase {
    public OwnerContext owner;

    /**
     * Empty body: calling it never changes the system or the widget.
     */
    public void bind(TreeNode system, boolean optimize) {
    }
}
