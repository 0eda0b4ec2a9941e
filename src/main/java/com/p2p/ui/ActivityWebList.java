/*
 * Lists the latest shared feeds. onCreate binds WebListAdapter to the list, copies the category
 * from the adapter's data manager, and asks the file manager's FeedLoader for the share feed with
 * an empty string and 0. When JsonMessage status 12 arrives, the entries of dataManager.shareFeeds
 * are added to the adapter and the list redraws. The menu button is wired to ClickListener mode 9.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import unnamed.ClickListener;
import unnamed.FeedLoader;
import unnamed.DrawableHelper;
import unnamed.JsonMessage;
import unnamed.LoginMgr;
import unnamed.WebListAdapter;
import unnamed.WebListViewHolder;

import vip.psou.pchat.R;

public class ActivityWebList extends SACActivitySingleTask {

    public final WebListViewHolder viewHolder = new WebListViewHolder();
    public final WebListAdapter adapter = new WebListAdapter();
    public FeedLoader feedLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rss_list);
        RelativeLayout loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        WebListViewHolder viewHolder = this.viewHolder;
        ListView listView = (ListView) findViewById(R.id.list_main);
        // The adapter is attached before its items are cleared, so later notifyDataSetChanged
        // calls redraw this list.
        listView.setAdapter(adapter);
        viewHolder.menuView = (TextView) findViewById(R.id.tv_menu);
        initListeners();
        LoginMgr loginMgr = HSApplication.instance.loginMgr;
        adapter.context = this;
        DrawableHelper.getInstance();
        adapter.items.clear();
        // The category is copied once here, so later changes in the data manager do not reach the
        // adapter.
        adapter.category = adapter.dataManager.category;
        feedLoader = HSApplication.instance.fileMgr;
        setTitle("最新分享");
        setBackVisible(true);
        TextView menuTextView = (TextView) findViewById(menuViewId);
        menuTextView.setText("发布");
        // The list stays empty until a status 12 event adds rows.
        feedLoader.loadShareFeed("", 0);
        viewHolder.menuView.setOnClickListener(new ClickListener(this, 9));
    }

    @Override
    public final void onEventMainThread(JsonMessage event) {
        // The base class handles the loading overlay for statuses 1 and 2.
        super.onEventMainThread(event);
        if (event.status == 12) {
            WebListAdapter adapter = this.adapter;
            PSOUDataManager dataManager = adapter.dataManager;
            // Appends without clearing, so each status 12 adds dataManager.shareFeeds on top of the
            // existing rows.
            adapter.items.addAll(dataManager.shareFeeds);
            WebListAdapter adapter2 = this.adapter;
            adapter2.notifyDataSetChanged();
        }
    }
}
