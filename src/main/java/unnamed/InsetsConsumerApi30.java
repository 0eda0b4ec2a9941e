/*
 * Answers inset queries through the platform WindowInsets API: each type mask is converted with
 * InsetsTypes.toPlatform, the wrapped platformInsets is queried, and the result is converted back
 * with Insets.fromPlatform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsConsumerApi30 extends StableInsetsWindowInsets {

    /**
     * A shared wrapper around the platform's consumed insets, built with a null first argument.
     */
    public static final WindowInsetsWrapper CONSUMED = WindowInsetsWrapper.fromPlatform(null,
            WindowInsets.CONSUMED);

    public InsetsConsumerApi30(WindowInsetsWrapper parameters,
            WindowInsets windowInsets) {
        super(parameters, windowInsets);
    }

    @Override
    public Insets getInsets(int type) {
        return Insets.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatform(type)));
    }

    /**
     * Nothing has to happen when the root view is attached.
     */
    @Override
    public void onRootViewAttached(View insetsAnimationRoot) {
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int type) {
        return Insets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(type)));
    }

}
