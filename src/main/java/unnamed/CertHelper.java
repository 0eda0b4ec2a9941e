/*
 * Copies the data manager's certificate list into the owner's adapter and redraws it.
 */
package unnamed;

import com.p2p.ui.ActivityCertMgr;

/** Keeps the feature manager's list in step with the data manager's certificates. */
public final class CertHelper {
    public final ActivityCertMgr owner;

    public CertHelper(ActivityCertMgr owner) {
        this.owner = owner;
    }

    public final void confirm() {
        CertListAdapter adapter = this.owner.adapter;
        // Clearing first makes the copy a replacement, not an append.
        adapter.items.clear();
        adapter.items.addAll(adapter.dataManager.certItems);
        adapter.notifyDataSetChanged();
    }
}
