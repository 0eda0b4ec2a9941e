/*
 * Wraps platform WindowInsets: the consume calls and isConsumed are forwarded to them, and each
 * consumed result is wrapped in a new WindowInsetsWrapper with null as fromPlatform's first
 * argument. Stable insets are built from the four platform stable edges on first request and then
 * cached.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class StableInsetsWindowInsets extends WindowInsetsImplBase {

    public StableInsetsWindowInsets(WindowInsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public WindowInsetsWrapper consumeStableInsets() {
        return WindowInsetsWrapper.fromPlatform(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return WindowInsetsWrapper.fromPlatform(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {

        // computed once and cached
        Insets insets = this.stableInsets;
        if (insets == null) {
            WindowInsets windowInsets = this.platformInsets;
            // The edges are read as left, top, right, bottom, the order Insets.create takes them.
            insets = Insets.create(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
            this.stableInsets = insets;
        }

        return insets;
    }
    /**
     * Stays null until getStableInsets first runs; the consume calls return new wrappers rather
     * than resetting it.
     */
    public Insets stableInsets = null;

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
}
