/*
 * Stage handler that prepares the insets' implementation during construction and does nothing in
 * onStage.
 */
package unnamed;

public class EmptyStageHandler extends StageHandler {
    public EmptyStageHandler(WindowInsetsWrapper insets) {
        super(insets);
        insets.impl.prepare();
    }

    @Override
    public void onStage(WindowInsetsWrapper insets) {}

    public EmptyStageHandler() {}
}
