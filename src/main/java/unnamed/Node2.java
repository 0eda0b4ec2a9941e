package unnamed;

import java.io.Serializable;

/**
 * Stand-in for the traversal state of one layer's hash tree (the tree hashing itself is not
 * rebuilt): it keeps the tree's parameters, the leaf address it was last moved to, how many
 * times it moved, and the digest it is hashed with.
 */
public final class Node2 implements Serializable {
    public final TableConfig.TreeParams params;
    public final NodeWrapper address;
    public final int steps;
    public final ObjectIdentifier digest;

    public Node2(TableConfig.TreeParams params, byte[] key, byte[] iv, NodeWrapper address) {
        this.params = params;
        this.address = address;
        this.steps = 0;
        this.digest = null;
    }

    /** The state of previous moved on to address. */
    public Node2(Node2 previous, byte[] key, byte[] iv, NodeWrapper address) {
        this.params = previous.params;
        this.address = address;
        this.steps = previous.steps + 1;
        this.digest = previous.digest;
    }

    public Node2(Node2 other, ObjectIdentifier digest) {
        this.params = other.params;
        this.address = other.address;
        this.steps = other.steps;
        this.digest = digest;
    }

    public Node2(Node2 other) {
        this(other, other.digest);
    }
}
