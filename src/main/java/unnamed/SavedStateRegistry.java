package unnamed;

import android.os.Bundle;

/** Where an owner's components keep the state they save. */
public class SavedStateRegistry {
    /** The state handed back on re-creation, one bundle per component key; null when there is none. */
    public Bundle restoredState;

    /** Hands out the state saved under key once, then forgets it; null when none was saved. */
    public Bundle a(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
