/*
 * Shows ListItem entries as feed rows of title, description and a nickname, domain and time line;
 * tapping a row starts ActivityHomePage with the item's mid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.p2p.ui.ActivityHomePage;

import vip.psou.pchat.R;

/** The latest shares (feed_7_2.py/get_share_feed); a row opens the sharing device's home page. */
public class WebListAdapter extends ItemListAdapter {
    public String category = "";

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so that the click listener below can capture this row's item.
        final ListItem item = (ListItem) items.get(position);
        // A fresh row is inflated each time; convertView is not reused.
        View row = View.inflate(context, R.layout.layout_feeditem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(item.desc);
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.nickname + "  " + item.domain + "  " + item.createTime.formatStartTime());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityHomePage.class);
                intent.putExtra("mid", item.mid);
                context.startActivity(intent);
            }
        });
        return row;
    }
}
