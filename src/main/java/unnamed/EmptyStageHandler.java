package unnamed;

public class EmptyStageHandler extends StageHandler {
    public EmptyStageHandler(WindowInsets2 insets) {
        super(insets);
        insets.impl.prepare();
    }

    @Override
    public void onStage(WindowInsets2 insets) {}

    public EmptyStageHandler() {}
}
