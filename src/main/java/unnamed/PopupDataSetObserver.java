/*
 * Connects a PopupWindowBase to data-set callbacks; kind is stored but not read.
 */
package unnamed;

import android.database.DataSetObserver;

/**
 * Shows a PopupWindowBase again when its adapter's data change, and closes it when they become
 * invalid.
 */
public final class PopupDataSetObserver extends DataSetObserver {
    public final PopupWindowBase owner;
    public final int kind;

    public PopupDataSetObserver(PopupWindowBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // Only an already open popup has show called again; a closed one stays closed, so data
        // changes never open it.
        if (this.owner.isShowing()) {
            this.owner.show();
        }
    }

    @Override
    public void onInvalidated() {
        // Invalid data always dismisses, whether or not the popup is showing.
        this.owner.dismiss();
    }
}
