package unnamed;

import android.os.Bundle;

public final class SavedStateController {
    public final SavedStateBridge bridge;
    public final SavedStateRegistry registry = new SavedStateRegistry();

    public SavedStateController(SavedStateBridge bridge) {
        this.bridge = bridge;
    }

    /** Gives the registry the state saved before re-creation (null on a first start). */
    public void restoreState(Bundle state) {
        registry.restoredState = state;
    }
}
