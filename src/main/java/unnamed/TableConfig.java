/*
 * Serializable layout of a layered hash tree, in which every layer shares one tree height derived
 * from the total.
 */
package unnamed;

import java.io.Serializable;

/**
 * The shape of a multi-layer hash tree table: its total height, its layers, and the parameters
 * of the tree on each layer.
 */
public final class TableConfig implements Serializable {
    /** The parameters of one tree. */
    public static final class TreeParams implements Serializable {
        public final int height;

        public TreeParams(int height) {
            this.height = height;
        }
    }

    public final int totalHeight;
    public final int layers;
    public final TreeParams params;

    public TableConfig(int totalHeight, int layers) {
        this.totalHeight = totalHeight;
        this.layers = layers;
        // Integer division drops the remainder: 20 over 2 layers gives 10, 10 over 3 gives 3, and
        // 0 layers throws ArithmeticException.
        this.params = new TreeParams(totalHeight / layers);
    }
}
