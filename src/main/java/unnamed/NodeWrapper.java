/*
 * Copies a leaf's layer, tree index and leaf index from KeyParts into final fields, after the base
 * packet has been built from the same parts; being Serializable, they can be written out with it.
 */
package unnamed;

import java.io.Serializable;

/**
 * The address of one leaf, made from KeyParts.
 */
public final class NodeWrapper extends BasePacket implements Serializable {
    public final int layer;
    public final long treeIndex;
    public final int leafIndex;

    public NodeWrapper(KeyParts parts) {
        super(parts);
        this.layer = parts.layer;
        this.treeIndex = parts.treeIndex;
        this.leafIndex = parts.leafIndex;
    }
}
