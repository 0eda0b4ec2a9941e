package unnamed;

/**
 * A widget that adds itself to a layout pass; owner is the widget that contains it.
 */
public class ContainerBase {
    public OwnerContext owner;

    public void bind(TreeNode system, boolean optimize) {
    }
}
