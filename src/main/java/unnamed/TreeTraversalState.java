/*
 * Immutable, serializable snapshot chained by its constructors. A first state starts at steps 0
 * with no digest. Each move copies params and digest and adds one step, and the remaining two
 * constructors copy a state with a new digest or the same one.
 */
package unnamed;

import java.io.Serializable;

/**
 * Stand-in for the traversal state of one layer's hash tree (the tree hashing itself is not
 * rebuilt): it keeps the tree's parameters, the leaf address it was last moved to, how many
 * times it moved, and the digest it is hashed with.
 */
public final class TreeTraversalState implements Serializable {
    public final TableConfig.TreeParams params;
    public final NodeWrapper address;
    public final int steps;
    public final ObjectIdentifier digest;

    /**
     * key and iv are accepted but not stored by any constructor.
     */
    public TreeTraversalState(TableConfig.TreeParams params, byte[] key, byte[] iv, NodeWrapper address) {
        this.params = params;
        this.address = address;
        this.steps = 0;
        this.digest = null;
    }

    /** The state of previous moved on to address. */
    public TreeTraversalState(TreeTraversalState previous, byte[] key, byte[] iv, NodeWrapper address) {
        this.params = previous.params;
        this.address = address;
        // Example: a first state moved twice has steps 2.
        this.steps = previous.steps + 1;
        this.digest = previous.digest;
    }

    public TreeTraversalState(TreeTraversalState other, ObjectIdentifier digest) {
        this.params = other.params;
        this.address = other.address;
        this.steps = other.steps;
        this.digest = digest;
    }

    public TreeTraversalState(TreeTraversalState other) {
        this(other, other.digest);
    }
}
