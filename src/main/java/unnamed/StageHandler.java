/*
 * Wraps one insets object, a new empty WindowInsetsWrapper when none is given. onStage does
 * nothing here, so subclasses override it per stage.
 */
package unnamed;

/** Builds window insets in stages, starting from given insets or empty ones. */
public class StageHandler {
    public final WindowInsetsWrapper insets;

    public StageHandler() {
        this(new WindowInsetsWrapper());
    }

    public StageHandler(WindowInsetsWrapper insets) {
        this.insets = insets;
    }

    public void onStage(WindowInsetsWrapper insets) {
    }
}
