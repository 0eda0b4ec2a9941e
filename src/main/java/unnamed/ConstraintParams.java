/*
 * Margin layout params that also carry a baseline flag for constraint layout.
 */
package unnamed;

import android.view.ViewGroup;

public class ConstraintParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts false.
     */
    public boolean needsBaseline;

    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
