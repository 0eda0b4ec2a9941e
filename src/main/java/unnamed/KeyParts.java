/*
 * Mutable address fields on top of a BaseBuffer whose kind goes straight to the superclass.
 */
package unnamed;

/**
 * Builds the address of one leaf: its layer, its tree on that layer and its leaf in that tree.
 */
public final class KeyParts extends BaseBuffer {
    public int layer;
    public long treeIndex;
    public int leafIndex;

    public KeyParts(int kind) {
        super(kind);
    }
}
