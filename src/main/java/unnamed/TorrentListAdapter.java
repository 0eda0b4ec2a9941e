/*
 * Feeds a list from items, each entry cast to ListItem, and binds one two-line row per position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A device's resource feed on its home page: a row shows the title and description of a
 * ListItem; a tap opens its page (ActionClickListener kind 9), a long press offers the menu,
 * with delete only on the own page.
 */
public class TorrentListAdapter extends BaseListAdapter {
    public ArrayList items = new ArrayList();
    public boolean isSelf;
    public ConfigStore settings;
    public DrawableHelper imageLoader;
    /**
     * Field initializers run after the superclass constructor, so app is read then; a null app
     * leaves service null.
     */
    public NeighborService service = app == null ? null : app.relayMgr;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when items changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Falls back to activity when no context was set, and keeps it for later rows.
        if (context == null) context = activity;
        // Reuses convertView when given; otherwise inflates the platform two-line layout with no
        // parent.
        View row = convertView != null ? convertView
                : View.inflate(context, android.R.layout.simple_list_item_2, null);
        ListItem item = (ListItem) items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.desc);
        // Listeners are set on every bind, replacing those of the previous item on a recycled row.
        row.setOnClickListener(new ActionClickListener(9, this, item));
        row.setOnLongClickListener(new LongClickMenuListener(this, item, isSelf ? 0 : 1));
        return row;
    }
}
