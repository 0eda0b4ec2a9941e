/*
 * Handles the three buttons of the search screen, picked by mode. Mode 0 reads and trims the typed
 * text, and stops with a toast when it is empty. Otherwise it runs the words through the
 * activity's SearchMgr and opens the result screen for the matching search id. Mode 1 opens the
 * history screen for a result, and every other mode empties the input box.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.p2p.db.Search.SearchMgr;
import com.p2p.ui.ActivitySearch;
import com.p2p.ui.ActivitySearchHistory;
import com.p2p.ui.ActivitySearchResult;

/**
 * Magnet search screen: 0 searches the typed words through SearchMgr and opens the magnet list,
 * 1 opens the search history (a word picked there comes back with request code 1), 2 clears the
 * box.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final ActivitySearch activity;
    public final int mode;

    public SearchClickListener(ActivitySearch activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        EditText input = (EditText) activity.views.searchInput;
        if (mode == 0) {
            String word = input.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                activity.app.showToast("请输入关键词");
                return;
            }
            activity.keyword = word;
            SearchMgr mgr = activity.dataManager.searchMgr;
            // The saved searches are loaded before the lookup below, which compares the new query
            // against mgr.searches.
            mgr.load();
            mgr.searchKeywords(word);
            // Builds a query with one single-tag compound per keyword that searchKeywords left in
            // mgr.keywords, so two keywords give two compounds.
            TorrentInfo query = new TorrentInfo();
            for (Object keyword : mgr.keywords) {
                TagList tagList = new TagList();
                tagList.addTag((String) keyword);
                query.addCompound(tagList);
            }
            // A saved search equal to the query is reused so its sid is kept; otherwise the fresh
            // query is searched and its sid is sent.
            int index = mgr.searches.indexOf(query);
            TorrentInfo info = index >= 0 ? (TorrentInfo) mgr.searches.get(index) : query;
            mgr.searchPage(info, 0, 1);
            Intent intent = new Intent(activity, ActivitySearchResult.class);
            intent.putExtra("sid", info.sid);
            intent.putExtra("type", "1");
            activity.startActivity(intent);
        } else if (mode == 1) {
            activity.startActivityForResult(new Intent(activity, ActivitySearchHistory.class), 1);
        } else {
            input.setText("");
        }
    }
}
