package unnamed;

public final class SavedStateController {
    public final SavedStateBridge bridge;
    public final SavedStateRegistry registry = new SavedStateRegistry();

    public SavedStateController(SavedStateBridge bridge) {
        this.bridge = bridge;
    }
}
