/*
 * Lists saved searches on the history screen and turns taps into searches and EventBus events.
 * reload copies either the filtered searches or all searches into items, which backs getCount,
 * getItem and getView. activity must be set before reload, and reload must run before the list
 * shows a new filter. Each row is built fresh with a title, up to six compound chips and, for
 * saved searches, a web chip whose clicks post UiEvents.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.p2p.db.Search.SearchMgr;
import com.p2p.ui.ActivitySearchHistory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saved searches of the history screen (SearchMgr.filteredSearches). A row click searches again
 * (ActionClickListener kind 10), its "网页" chip opens its web pages (UiEvent 10); a tap on one of
 * its first six compounds posts UiEvent 7 with si_index and ci_index, which opens the compound panel.
 */
public class SearchWordAdapter extends BaseAdapter {
    public ActivitySearchHistory activity;
    public SearchMgr searchMgr;
    public final ArrayList items = new ArrayList();

    public final void reload() {
        searchMgr = activity.searchManager;
        items.clear();
        // An empty filtered list falls back to every search, so a filter that matches nothing
        // shows the full list.
        items.addAll(searchMgr.filteredSearches.isEmpty() ? searchMgr.searches : searchMgr.filteredSearches);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever reload changes items.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TorrentInfo info = (TorrentInfo) items.get(position);
        // A new row is built on every call; convertView is not reused.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        // Eight density-independent pixels converted to pixels: at density 2.0 pad is 16, so chips
        // get 8 top and 32 right padding.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setText(info.temporary ? "搜索: " + info.getWord() : info.getWord());
        row.addView(title);
        LinearLayout chips = new LinearLayout(activity);
        // The test i <= 5 caps the chips at six, indices 0 to 5, whatever the compound count.
        for (int i = 0; i < info.compounds.size() && i <= 5; i++) {
            TextView chip = new TextView(activity);
            chip.setTextColor(Color.rgb(0x20, 0x60, 0xc0));
            chip.setPadding(0, pad / 2, pad * 2, 0);
            TagList tagList = info.compounds.get(i);
            // A compound shows its primary tag plus the count of its other tags: three tags give
            // "tag+2", and one tag gives just "tag".
            chip.setText(tagList.primaryTag + (tagList.tags.size() > 1 ? "+" + (tagList.tags.size() - 1) : ""));
            // position indexes items, which is the filtered list when a filter is active, so
            // si_index counts within that list.
            chip.setOnClickListener(new CompoundClick(position, i));
            chips.addView(chip);
        }
        if (!info.temporary) {
            // A saved search also opens its web-page list (UiEvent 10, as a web-page reply does).
            TextView web = new TextView(activity);
            web.setTextColor(Color.rgb(0x20, 0x80, 0x40));
            web.setPadding(0, pad / 2, 0, 0);
            web.setText("网页");
            web.setOnClickListener(new WebClick(info.sid));
            chips.addView(web);
        }
        row.addView(chips);
        // Kind 10 of ActionClickListener gets this adapter and the row's search.
        row.setOnClickListener(new ActionClickListener(10, this, info));
        return row;
    }

    /** Posts UiEvent 10 for a saved search: the history screen opens its web-page list. */
    public static final class WebClick implements View.OnClickListener {
        public final String sid;

        public WebClick(String sid) {
            this.sid = sid;
        }

        @Override
        public final void onClick(View v) {
            JSONObject data = new JSONObject();
            try {
                data.put("sid", sid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new UiEvent(10, data));
        }
    }

    /** Posts UiEvent 7 for one compound of one row. */
    public static final class CompoundClick implements View.OnClickListener {
        public final int searchIndex;
        public final int compoundIndex;

        public CompoundClick(int searchIndex, int compoundIndex) {
            this.searchIndex = searchIndex;
            this.compoundIndex = compoundIndex;
        }

        @Override
        public final void onClick(View v) {
            JSONObject data = new JSONObject();
            try {
                data.put("si_index", searchIndex);
                data.put("ci_index", compoundIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new UiEvent(7, data));
        }
    }
}
