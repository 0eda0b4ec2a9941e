package androidx.activity;

import java.util.ArrayList;

/**
 * Stand-in for androidx.activity's back callback (not served on Maven Central): a callback that
 * the activity's OnBackPressedDispatcher runs on back while it is enabled.
 */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    final ArrayList<OnBackPressedDispatcher> dispatchers = new ArrayList<>();

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void remove() {
        for (OnBackPressedDispatcher d : new ArrayList<>(dispatchers)) {
            d.callbacks.remove(this);
        }
        dispatchers.clear();
    }

    public abstract void handleOnBackPressed();
}
