/*
 * A long-click listener that dismisses the owner's popup, if one exists, and never consumes the
 * event.
 */
package unnamed;

import android.view.View;

public final class LongClickDispatcher implements View.OnLongClickListener {

    public final ViewCoordinator owner;
    public final int mode;

    public LongClickDispatcher(ViewCoordinator owner, MediaItem mediaItem, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {

        int mode = this.mode;
        ViewCoordinator owner = this.owner;
        // Both branches do the same thing, so any mode value dismisses the popup.
        switch(mode) {
            case 0: {
                PopupController popup = owner.popup;
                if(popup != null) {
                    popup.dismiss();
                }

                // Returning false leaves the long click unconsumed, so Android can still run its
                // other long-press handling.
                return false;
            }
            default: {
                PopupController popup = owner.popup;
                if(popup != null) {
                    popup.dismiss();
                }

                return false;
            }
        }
    }
}
