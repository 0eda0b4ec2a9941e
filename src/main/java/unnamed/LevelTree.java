package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Holds one TreeTraversalState per layer, keyed by Integer layer number. The TreeMap keeps layers in ascending
 * order. mask is transient, so after deserialization it is 0.
 */
public final class LevelTree implements Serializable {
    public final transient long mask;
    public final TreeMap nodes;

    public LevelTree(long mask) {
        this.nodes = new TreeMap();
        this.mask = mask;
    }

    public LevelTree(TableConfig config, long count, byte[] key, byte[] iv) {
        this.nodes = new TreeMap();
        // The low totalHeight bits are set, so totalHeight 10 gives 1023. totalHeight must stay
        // below 64, because 1L << 64 equals 1 and would make mask 0.
        this.mask = (1L << config.totalHeight) - 1;

        for (long index = 0; index < count; ++index) {
            int height = config.params.height;
            long leafMask = (1L << height) - 1;
            // The low height bits give the leaf and the rest give the tree. For example, with
            // height 4, index 37 gives leaf 5 in tree 2.
            long treeIndex = index >> height;
            KeyParts thirdKey = new KeyParts(1);
            thirdKey.treeIndex = treeIndex;
            thirdKey.leafIndex = (int) (index & leafMask);
            NodeWrapper thirdWrapper = new NodeWrapper(thirdKey);
            // The last leaf of each tree is skipped. Leaf 0, or a missing entry, starts a fresh
            // layer-0 TreeTraversalState before it is advanced with this index.
            if (thirdKey.leafIndex < (1 << height) - 1) {
                if (this.nodes.get(0) == null || thirdKey.leafIndex == 0)
                    this.nodes.put(0, new TreeTraversalState(config.params, key, iv, thirdWrapper));
                TreeTraversalState first = (TreeTraversalState) this.nodes.get(0);
                if (first == null) {
                    throw null;
                }
                this.nodes.put(0, new TreeTraversalState(first, key, iv, thirdWrapper));
            }

            for (int k = 1; k < config.layers; ++k) {
                // each layer takes the next block of index bits
                int leafIndex = (int) (treeIndex & leafMask);
                treeIndex >>= height;
                KeyParts secondKey = new KeyParts(1);
                secondKey.layer = k;
                secondKey.treeIndex = treeIndex;
                secondKey.leafIndex = leafIndex;
                NodeWrapper secondWrapper = new NodeWrapper(secondKey);
                // A layer restarts at every nonzero multiple of 2^(height*(k+1)). With height 4,
                // layer 1 restarts every 256 indexes.
                if (this.nodes.get(k) == null || (index != 0 && index % ((long) Math.pow(1 << height, k + 1)) == 0))
                    this.nodes.put(k, new TreeTraversalState(config.params, key, iv, secondWrapper));


                // Layer k advances only when index+1 completes a block of 2^(height*k) indexes and
                // its leaf is not the last one. With height 4, layer 1 advances at indexes 15, 31
                // and so on.
                if (secondKey.leafIndex < (1 << height) - 1 && index != 0 && (index + 1) % ((long) Math.pow(1 << height, k)) == 0) {
                    TreeTraversalState current = (TreeTraversalState) this.nodes.get(k);
                    if (current == null) {
                        throw null;
                    }
                    this.nodes.put(k, new TreeTraversalState(current, key, iv, secondWrapper));
                }

            }
        }
    }

    /**
     * Builds a new tree whose nodes are all rebuilt through TreeTraversalState(node, identifier). The mask
     * carries over, and this tree's map is not modified.
     */
    public final LevelTree transform(ObjectIdentifier identifier) {
        LevelTree result = new LevelTree(this.mask);
        Iterator keys = this.nodes.keySet().iterator();

        while (keys.hasNext()) {
            Integer layer = (Integer) keys.next();
            TreeTraversalState node = (TreeTraversalState) this.nodes.get(layer);
            if (node == null) {
                throw null;
            }

            TreeTraversalState copy = new TreeTraversalState(node, identifier);
            result.nodes.put(layer, copy);
        }

        return result;
    }

    /**
     * Copies every layer through TreeTraversalState's copy constructor but takes newMask rather than
     * other.mask.
     */
    public LevelTree(LevelTree other, long newMask) {
        this.nodes = new TreeMap();
        Iterator keys = other.nodes.keySet().iterator();

        while (keys.hasNext()) {
            Integer layer = (Integer) keys.next();
            this.nodes.put(layer, new TreeTraversalState((TreeTraversalState) other.nodes.get(layer)));
        }

        this.mask = newMask;
    }
}
