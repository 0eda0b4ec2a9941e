/*
 * Lists WebpageResult items plus one extra last row; count, item and view all keep that last
 * position for the "get more" button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vip.psou.pchat.R;

/** Web pages found for a search, with a trailing "get more" row that asks for the next page. */
public class WebAdapter extends BaseAdapter {
    public Context context;
    public final ArrayList items = new ArrayList();

    @Override
    public final int getCount() {
        // One more than the items: 3 pages give 4 rows, with position 3 as "get more".
        return items.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        // The "get more" position has no item, so it yields null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // context has to be set before the list asks for rows; every row is freshly inflated and
        // convertView is ignored.
        if (position == items.size()) {
            View more = View.inflate(context, R.layout.layout_getmore, null);
            more.setOnClickListener(new GetMoreClickListener(4));
            return more;
        }
        WebpageResult page = (WebpageResult) items.get(position);
        View row = View.inflate(context, R.layout.layout_btihitem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(page.title);
        ((TextView) row.findViewById(R.id.tv_filesize)).setText(page.domain);
        ((TextView) row.findViewById(R.id.tv_filecount)).setText(page.createTime.formatStartTime());
        // The filesize and filecount views show domain and time here; the new-marker is made
        // INVISIBLE, so it keeps its layout space.
        row.findViewById(R.id.rl_new).setVisibility(View.INVISIBLE);
        return row;
    }
}
