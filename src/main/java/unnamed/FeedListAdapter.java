/*
 * Each entry of the inherited items list becomes a row showing title, description and start time.
 * A click sends an implicit intent with action icesword.openwebpage and the item's url, so
 * whichever activity handles that action opens the page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import vip.psou.pchat.R;

/**
 * A device's web feed on its home page (mode 1 own page, 2 another device's). A row opens its
 * page; a long press on the own page gives the menu 删除/分享/打开 (DialogClickListener kind 10).
 */
public class FeedListAdapter extends ItemListAdapter {
    public final int mode;
    public ImageCacheLoader imageCache;
    public final NeighborService service = HSApplication.instance.fileMgr;
    public String ownerId = "";

    public FeedListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // items must hold ListItem objects, or this cast throws ClassCastException.
        final ListItem item = (ListItem) items.get(position);
        // convertView is not reused: every call inflates a new row.
        View row = View.inflate(activity, R.layout.layout_feeditem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(item.desc);
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.createTime.formatStartTime());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("icesword.openwebpage");
                intent.putExtra("url", item.url);
                activity.startActivity(intent);
            }
        });
        // Mode 2 gets no long-press handler, so rows on another device's page can only be opened.
        if (mode == 1) row.setOnLongClickListener(new LongClickListener(this, item, 10));
        return row;
    }
}
