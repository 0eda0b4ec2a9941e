package unnamed;

/** Builds window insets in stages, starting from given insets or empty ones. */
public class StageHandler {
    public final WindowInsets2 insets;

    public StageHandler() {
        this(new WindowInsets2());
    }

    public StageHandler(WindowInsets2 insets) {
        this.insets = insets;
    }

    public void onStage(WindowInsets2 insets) {
    }
}
