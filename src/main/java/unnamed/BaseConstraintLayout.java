/*
 * Abstract ConstraintLayout implementing BindableView, with a DEFAULT_FLAGS constant of zero.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements BindableView {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseConstraintLayout() {
        super(null);
    }
}
