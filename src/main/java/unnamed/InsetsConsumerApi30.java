package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsConsumerApi30 extends InsetsConsumerBase {

    /**
     * Wraps the platform's consumed insets with no parameters.
     */
    public static final Parameters CONSUMED = Parameters.of(null,
            WindowInsets.CONSUMED);

    public InsetsConsumerApi30(Parameters parameters,
            WindowInsets windowInsets) {
        super(parameters, windowInsets);
    }

    @Override
    public Insets getInsets(int type) {
        // Converts the type mask to platform types, then wraps the platform result.
        return Insets.fromPlatform(windowInsets.getInsets(InsetsTypes.toPlatform(type)));
    }

    @Override
    public void onRootViewAttached(View insetsAnimationRoot) {
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int type) {
        // Reports insets as if the types were visible; the platform rejects the IME type here.
        return Insets.fromPlatform(windowInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(type)));
    }

}
