/*
 * Shows the results of one stored search, chosen by the "sid" and "type" intent extras, either as
 * a torrent list (type 1) or as a list of web pages (type 2). onCreate looks the search up in
 * SearchMgr and finishes the screen when either extra is empty, the search is unknown or the type
 * is neither 1 nor 2. Bus events then keep the screen current: JsonMessage status 4 and UiEvent
 * type 9 rebuild the torrent adapter from currentSearch, and UiEvent type 10 recopies its
 * webpages. Status 27 asks SearchMgr for the page after totalPages, and status 28 records, saves
 * and queues a web page search for the next page.
 */
package com.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.Search.SearchMgr;
import com.p2p.main.HSApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.BtihListAdapter;
import unnamed.Base64Decoder;
import org.greenrobot.eventbus.EventBus;
import unnamed.FriendMgr;
import unnamed.HttpRequest;
import unnamed.DrawableHelper;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.JsonMessage;
import unnamed.ListViewHolder;
import unnamed.ApiRequest;
import unnamed.ServerAddress;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextHelper;
import unnamed.TimestampRecord;
import unnamed.UiEvent;
import unnamed.TorrentInfo;
import unnamed.ViewInsets;
import unnamed.WebAdapter;
import unnamed.NeighborService;

import vip.psou.pchat.R;

public class ActivitySearchResult extends SACActivitySingleTask {

    public static final int NONE = 0;
    public final ListViewHolder viewHolder = new ListViewHolder();
    public final BtihListAdapter searchAdapter = new BtihListAdapter();
    public final WebAdapter webAdapter = new WebAdapter();
    /**
     * Taken from dataManager in onCreate and used by both the status 27 and status 28 handlers.
     */
    public SearchMgr searchMgr;
    /**
     * Sort order passed to searchPage and, through TextHelper.sortOrderName, to the web page
     * request; it starts at 1 and nothing in this class changes it.
     */
    public int sortType = 1;
    public String searchId = "";
    /**
     * The search being shown; it stays null until onCreate finds it by searchId, and onCreate
     * finishes the activity when the lookup returns null.
     */
    public TorrentInfo currentSearch = null;

    /**
     * 1 selects the torrent list and 2 the web page list; any other parsed value makes onCreate
     * finish.
     */
    public int searchType = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataManager is assigned in SACActivitySingleTask.onCreate, so super.onCreate has to run
        // before this line.
        searchMgr = dataManager.searchMgr;
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_rss_list, null);
        setContentView(container);
        InsetsListener insetsListener = new InsetsListener(12);
        WeakHashMap viewMap = ViewInsets.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(container, insetsListener);
        RelativeLayout loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        ListViewHolder viewHolder = this.viewHolder;
        viewHolder.listView = (ListView) findViewById(R.id.list_main);
        viewHolder.menuView = (TextView) findViewById(R.id.tv_menu);
        initListeners();
        setBackVisible(true);
        FriendMgr friendMgr = HSApplication.instance.friendMgr;
        Intent intent = getIntent();
        // getExtras() is used without a null check, so the activity must be started with extras.
        searchId = intent.getExtras().getString("sid");
        if (TextUtils.isEmpty(searchId)) {
            finish();
            return;
        }
        String searchTypeStr = intent.getExtras().getString("type");
        if (TextUtils.isEmpty(searchTypeStr)) {
            finish();
            return;
        }
        searchType = StringUtils.toInt(searchTypeStr);
        currentSearch = searchMgr.findSearchById(searchId);
        if (currentSearch == null) {
            finish();
            return;
        }
        // Torrent mode clears the adapter's items before setTorrent fills them from currentSearch,
        // and sends menu clicks to ActionClickListener.
        if (searchType == 1) {
            viewHolder.menuView.setText("排序");
            setTitle("磁力键");
            searchAdapter.context = this;
            DrawableHelper.getInstance();
            searchAdapter.items.clear();
            viewHolder.listView.setAdapter(searchAdapter);
            viewHolder.menuView.setOnClickListener(new ActionClickListener(this));
            searchAdapter.setTorrent(currentSearch);
            searchAdapter.notifyDataSetChanged();
        } else if (searchType == 2) {
            viewHolder.menuView.setVisibility(View.GONE);
            setTitle("网页搜索");
            webAdapter.context = this;
            viewHolder.listView.setAdapter(webAdapter);
            ArrayList webItems = webAdapter.items;
            webItems.clear();
            // The adapter gets its own copy of webpages; UiEvent type 10 replaces it again
            // with the same source.
            webItems.addAll(currentSearch.webpages);
            webAdapter.notifyDataSetChanged();
        } else
            finish();
    }

    @Override
    public final void onEventMainThread(JsonMessage event) {
        super.onEventMainThread(event);

        // Status 4 does the same torrent list refresh as UiEvent type 9.
        if (event.status == 4) {
            searchAdapter.setTorrent(currentSearch);
            searchAdapter.notifyDataSetChanged();
        } else if (event.status == 27) {
            // Asks for the page after the last loaded one with the current sortType; for example,
            // with totalPages 3 it requests page 4.
            searchMgr.searchPage(currentSearch, currentSearch.totalPages + 1, sortType);
        } else if (event.status == 28) {
            SearchMgr mgr = searchMgr;
            TorrentInfo search = currentSearch;
            // The next page is computed first; a page of -1 gives 0, which is the only case that
            // clears the old webpages. A page of 2 gives 3.
            int page = search.page + 1;
            ArrayList timestamps = search.searchTimes;
            ArrayList searches = mgr.searches;
            // Start a new time record when there is none or the latest one is older than 1200
            if (timestamps.size() == 0) {
                timestamps.add(0, new TimestampRecord(0));
            } else if (((TimestampRecord) timestamps.get(0)).elapsedSeconds() > 1200L) {
                timestamps.add(0, new TimestampRecord(0));
            }
            // A search not yet in the list is marked non-temporary and added. In both branches the
            // list is re-sorted, then saved and refiltered with the current keywords before the
            // request is built.
            if (searches.contains(search)) {
                Collections.sort(searches);
            } else {
                search.temporary = false;
                searches.add(search);
                Collections.sort(searches);
            }
            mgr.save();
            mgr.applyFilter(mgr.keywords);
            if (page == 0) {
                search.webpages.clear();
            }
            search.page = page;
            NeighborService client = mgr.searchNet;
            Integer pageNumber = page;
            // A loading message is posted on the bus before the request is queued.
            EventBus.getDefault().post(JsonMessage.newMessage("正在搜索"));
            ServerAddress server = client.server;
            String host = server.host;
            String basePath = server.basePath;
            int port = server.port;
            // The request goes to the search client's server address and carries the session
            // cookie, sid, page number and sort name as parameters.
            HttpRequest request = new ApiRequest(host, port, basePath, "compound.py/search_webpage_7_3", 2);
            request.addParam("cookie", client.session.cookie);
            request.addParam("sid", search.sid);
            request.addParam("page", pageNumber.toString());
            request.addParam("sort", TextHelper.sortOrderName(sortType));
            // The search's compounds text is encoded and placed in bodyParams, separate from the
            // addParam values.
            String compounds = Base64Decoder.encode(search.compoundsAsText().getBytes());
            request.bodyParams.put("compounds_7_3", compounds);
            // The request is only queued here. This handler does not touch the web adapter, whose
            // rows are replaced in the UiEvent type 10 handler.
            client.requestQueue.enqueue(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UiEvent event) {
        if (event.type == 9) {
            searchAdapter.setTorrent(currentSearch);
            searchAdapter.notifyDataSetChanged();
        } else if (event.type == 10) {
            ArrayList webItems = webAdapter.items;
            webItems.clear();
            webItems.addAll(currentSearch.webpages);
            webAdapter.notifyDataSetChanged();
        }
    }
}
