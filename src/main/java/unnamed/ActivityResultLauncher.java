/*
 * An abstract launcher whose final a forwards straight to launch, so subclasses implement launch
 * and the two outcome hooks.
 */
package unnamed;

/**
 * The launcher that ComponentActivityRef.registerForActivityResult hands out: a/launch start the
 * contract's activity with that input.
 */
public abstract class ActivityResultLauncher {
    public abstract void onFailure();

    public abstract void onSuccess(Object rootUrl);

    public abstract void launch(Object input);

    public final void a(Object input) {
        launch(input);
    }
}
