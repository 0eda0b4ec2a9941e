/*
 * Reacts to owner view changes by mode. Mode 0 calls dispatchChanged on state 0 and records new
 * indexes; other modes ignore state and, on an index change, clear the owner's focus and request
 * focus on focusTarget with 2 if the owner still has focus.
 */
package unnamed;

public final class ViewStateListener extends StateListenerBase {
    public final ViewHost owner;

    public final int mode;

    public ViewStateListener(ViewHost owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int state) {
        switch (this.mode) {
            case 0:
                if (state == 0) {
                    this.owner.dispatchChanged();
                }
            default:
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        switch (this.mode) {
            case 0:
                // Repeating the current index skips both the store and the refresh.
                if (this.owner.currentIndex != i) {
                    this.owner.currentIndex = i;
                    this.owner.stateObserver.refresh();
                }
                return;
            default:
                this.owner.clearFocus();
                if (this.owner.hasFocus()) {
                    this.owner.focusTarget.requestFocus(2);
                }
        }
    }
}
