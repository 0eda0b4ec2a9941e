package unnamed;

/**
 * A DependencyNode other nodes take their margin from; it does not count as a position target.
 */
public class RootNode extends DependencyNode {
    public RootNode(NodeGroup owner) {
        super(owner);
    }
}
