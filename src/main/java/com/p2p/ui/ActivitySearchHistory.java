/*
 * onCreate loads the SearchMgr, clears its keywords and searches with an empty string, all before
 * the adapters are built. It then inflates the layout, fills a SearchHistoryViewHolder, attaches a
 * history adapter and a compound adapter, and registers text, click and back handlers. After
 * setup, main-thread UiEvents drive the screen. Types 4 and 6 reload the history or compound list,
 * 9 and 10 open a result page, and 2 prefills the input. Type 7 opens the compound panel and may
 * fetch that tag's results from the server. The holder's slots, both adapters and searchManager
 * are the state these steps share.
 */
package com.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.Search.SearchMgr;
import com.p2p.main.HSApplication;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AppConfig;
import unnamed.BackPressedHandler;
import unnamed.Base64Decoder;
import unnamed.CompoundPanelAdapter;
import unnamed.SearchWordAdapter;
import unnamed.BaseMenuActivity;
import unnamed.ApiRequest;
import unnamed.HttpRequest;
import unnamed.SearchHistoryViewHolder;
import unnamed.InsetsListener;
import unnamed.NeighborService;
import unnamed.UiEvent;
import unnamed.SearchHistoryClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ServerAddress;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TagList;
import unnamed.TorrentInfo;
import unnamed.InsetsCompat;
import unnamed.ViewInsets;

import vip.psou.pchat.R;

/**
 * Search history screen with a side list of compounds for a chosen result; the UiEvent type
 * selects the action.
 */
public class ActivitySearchHistory extends BaseMenuActivity {
    public static final int REQUEST_ID = 0;

    /**
     * Holder whose generic slots are filled in onCreate and read back by casting in
     * bindClickListeners and the event handler.
     */
    public final SearchHistoryViewHolder views = new SearchHistoryViewHolder(1);

    public SearchMgr searchManager;

    public final SearchWordAdapter historyAdapter = new SearchWordAdapter();

    public final CompoundPanelAdapter compoundAdapter = new CompoundPanelAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchManager = app.dataManager.searchMgr;
        // Load, clear, then search happens before any adapter is built, so the adapters' first
        // reload sees the prepared manager.
        searchManager.load();
        searchManager.keywords.clear();
        searchManager.searchKeywords("");
        AppConfig config = HSApplication.instance.config;

        ViewGroup aView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_search_history, null);
        // rootView is set before setContentView because the insets listener below is attached to
        // it.
        this.rootView = aView;
        setContentView(rootView);

        InsetsListener lis = new InsetsListener(11);
        WeakHashMap viewMap = ViewInsets.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(rootView, lis);

        RelativeLayout rl = findViewById(R.id.rl_loading);
        SearchHistoryViewHolder v = views;
        // The rl_disable overlay is hidden at start and shown together with the compound panel in
        // the type-7 event; listener 1 handles clicks on it.
        View disableView = (RelativeLayout) findViewById(R.id.rl_disable);
        v.extraView = disableView;
        disableView.setVisibility(View.GONE);
        v.contentView = (ListView) findViewById(R.id.list_main);
        SearchWordAdapter adapterSearchMgr = historyAdapter;
        adapterSearchMgr.activity = this;
        adapterSearchMgr.reload();
        ((ListView) v.contentView).setAdapter(adapterSearchMgr);
        ListView listViewCompounds = (ListView) findViewById(R.id.list_compounds);
        CompoundPanelAdapter adapterCompounds = compoundAdapter;
        adapterCompounds.activity = this;
        listViewCompounds.setAdapter(adapterCompounds);
        View compoundsView = (LinearLayout) findViewById(R.id.ll_compounds);
        v.detailView = compoundsView;
        compoundsView.setVisibility(View.GONE);
        View searchView = (EditText) findViewById(R.id.et_search);
        v.inputView = searchView;
        searchView.requestFocus();
        v.actionButton = (Button) findViewById(R.id.bt_ok);
        v.actionText = (TextView) findViewById(R.id.tv_add);
        ((EditText) v.inputView).addTextChangedListener(new SearchTextWatcher(this, 0));
        // Bound only after every slot used there has been filled.
        bindClickListeners();
        SearchWordAdapter adapterSearchMgr1 = historyAdapter;
        adapterSearchMgr1.reload();
        adapterSearchMgr1.notifyDataSetChanged();
        BackPressedHandler backLis = new BackPressedHandler(this, 3);
        // Registered with this activity as lifecycle owner, so the back callback is active only
        // while the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backLis);
    }

    @Override
    public final int bindClickListeners() {
        SearchHistoryViewHolder v = views;
        ((Button) v.actionButton).setOnClickListener(new SearchHistoryClickListener(this, 0));
        ((RelativeLayout) v.extraView).setOnClickListener(new SearchHistoryClickListener(this, 1));
        super.bindClickListeners();
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UiEvent event) {
        int op = event.type;
        JSONObject obj = event.data;
        CompoundPanelAdapter adapter2 = compoundAdapter;

        if (op == 6) {
            adapter2.reload();
            adapter2.notifyDataSetChanged();
            return;
        }
        String sid;
        TorrentInfo pair;
        // Types 10 and 9 differ only in which status must be 0 and in the type extra, "2" or "1".
        // If the search is unknown or its status is not 0, the event falls through, and no later
        // branch matches 9 or 10.
        if (op == 10) {
            sid = obj.optString("sid");
            pair = searchManager.findSearchById(sid);
            if (pair != null && pair.webPageStatus == 0) {
                Intent intent = new Intent(this, ActivitySearchResult.class);
                intent.putExtra("sid", sid);
                intent.putExtra("type", "2");
                startActivity(intent);
                return;
            }
        } else if (op == 9) {
            sid = obj.optString("sid");
            pair = searchManager.findSearchById(sid);
            if (pair != null && pair.btihStatus == 0) {
                Intent intent = new Intent(this, ActivitySearchResult.class);
                intent.putExtra("sid", sid);
                intent.putExtra("type", "1");
                startActivity(intent);
                return;
            }
        } else if (op == 4) {
            SearchWordAdapter adapterSearchMgr = historyAdapter;
            adapterSearchMgr.reload();
            adapterSearchMgr.notifyDataSetChanged();
            return;
        }
        SearchHistoryViewHolder v = views;
        // Type 2 fills the input only while it is empty, so typed text is not overwritten; the
        // cursor goes to the end, so "abc" puts it at index 3.
        if (op == 2) {
            String word = obj.optString("word");
            if (!TextUtils.isEmpty(word) &&
                    TextUtils.isEmpty(((EditText) v.inputView).getText().toString())) {
                ((EditText) v.inputView).setText(word);
                ((EditText) v.inputView).setSelection(word.length());
                return;
            }
        } else if (op == 7) {
            ((LinearLayout) v.detailView).setVisibility(View.VISIBLE);
            ((RelativeLayout) v.extraView).setVisibility(View.VISIBLE);
            int i0 = obj.optInt("si_index", -1);
            if (i0 != -1) {
                int c_i = obj.optInt("ci_index", -1);
                // ci_index must be 0 to 5; a missing field reads as -1 and the panel stays empty.
                if (c_i >= 0 && c_i <= 5) {
                    ArrayList l1 = new ArrayList<TorrentInfo>();
                    SearchMgr sMgr = searchManager;
                    l1.clear();
                    // filtered results take precedence over the full result list
                    ArrayList filtered = sMgr.filteredSearches;
                    if (filtered.isEmpty()) {
                        l1.addAll(sMgr.searches);
                    } else {
                        l1.addAll(filtered);
                    }
                    // si_index points into the filtered list when that list is non-empty,
                    // otherwise into the full list.
                    pair = (TorrentInfo) l1.get(i0);
                    TagList ntp = pair.compounds.get(c_i);
                    ((TextView) v.actionText).setVisibility(View.VISIBLE);
                    ((TextView) v.actionText).setOnClickListener(new ActionClickListener(1,this, ntp));
                    CompoundPanelAdapter adapterCompounds = compoundAdapter;
                    adapterCompounds.compound = ntp;
                    // The compound is set and the old items cleared before reload, so the panel
                    // lists only this compound's entries.
                    adapterCompounds.items.clear();
                    adapterCompounds.reload();
                    adapterCompounds.notifyDataSetChanged();
                    SearchMgr sMgr1 = searchManager;
                    String k1 = ntp.primaryTag;
                    // A tag already present in tagResults skips the network call. Otherwise page 0
                    // of compound.py/search_compunds_7_3 is requested, with the tag's bytes passed
                    // through Base64Decoder.encode into word_7_3.
                    if (!sMgr1.tagResults.keySet().contains(k1)) {
                        NeighborService service = sMgr1.searchNet;
                        Integer page = 0;
                        ServerAddress server = service.server;
                        HttpRequest request = new ApiRequest(server.host, server.port, server.prefix, "compound.py/search_compunds_7_3", 1);
                        request.addParam("cookie", service.session.cookie);
                        request.addParam("page", page.toString());
                        String encodedWord = Base64Decoder.encode(k1.getBytes());
                        request.params.put("word_7_3", encodedWord);
                        service.dispatcher.send(request);
                    }
                }
            }
        }
    }
}
