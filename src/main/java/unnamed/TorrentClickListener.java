/*
 * Click handler for one row, carrying a kind, adapter, item and code; only kind 1 acts, and
 * adapter is not read on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.p2p.ui.ActivityMagnetInfo;

/** A magnet row: kind 1 opens its detail page. */
public final class TorrentClickListener implements View.OnClickListener {
    public final int kind;
    public final BtihListAdapter adapter;
    public final TorrentItem item;
    public final String code;

    public TorrentClickListener(int kind, BtihListAdapter adapter, TorrentItem item, String code) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        // Any other kind falls through, so the click is ignored.
        if (kind == 1) {
            // Opens ActivityMagnetInfo from the view's own context, passing the code and the
            // item's title, size and file count as extras.
            Intent intent = new Intent(v.getContext(), ActivityMagnetInfo.class);
            intent.putExtra("code", code);
            intent.putExtra("title", item.title);
            intent.putExtra("filesize", item.size);
            intent.putExtra("filecount", item.count);
            v.getContext().startActivity(intent);
        }
    }
}
