/*
 * Lists the latest published QR codes. onCreate attaches the ItemHost adapter to the list, gives
 * it this activity and the shared image loader, and empties its items. It then asks the
 * application's FeedLoader for the QR feed and turns the menu text into a publish button handled
 * by ClickListener 7. The feed arrives through onEventMainThread as a status-15 JsonMessage, which
 * copies the data manager's qrFeeds into the adapter.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import unnamed.AppConfig;
import unnamed.ClickListener;
import unnamed.FeedLoader;
import unnamed.DrawableHelper;
import unnamed.ItemHost;
import unnamed.JsonMessage;
import unnamed.MenuHolder;

import vip.psou.pchat.R;

public class ActivityQRList extends SACActivitySingleTask {
    public final MenuHolder listAdapter = new MenuHolder();

    public final ItemHost titleBar = new ItemHost(false);

    public FeedLoader dataService3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_list);
        RelativeLayout rl = findViewById(R.id.rl_loading);
        MenuHolder adapter = listAdapter;

        ListView view = findViewById(R.id.list_main);
        ItemHost host = titleBar;
        view.setAdapter(host);
        adapter.menuView = (TextView) findViewById(R.id.tv_menu);
        bindListeners();
        AppConfig config = HSApplication.instance.config;
        host.activity = this;
        host.imageLoader = DrawableHelper.getInstance();
        // Emptied before the feed is requested, so the list starts blank and only the status-15
        // handler adds rows.
        host.items.clear();

        dataService3 = HSApplication.instance.feedLoader;
        setTitleText("最新二维码");
        setMenuVisible(true);
        ((TextView) findViewById(menuViewId)).setText("发布");
        // Results arrive later as a JsonMessage with status 15.
        dataService3.loadQrFeed("", 0);
        adapter.menuView.setOnClickListener(new ClickListener(this, 7));
    }

    @Override
    public final void onEventMainThread(JsonMessage event) {
        // The superclass handler runs first for every message; this class adds only the status-15
        // case.
        super.onEventMainThread(event);
        if (event.status == 15) {
            ItemHost host0 = titleBar;
            PSOUDataManager manager = host0.dataManager;
            // Appends the whole qrFeeds list without clearing items first, so each status-15 event
            // adds to what is already shown.
            host0.items.addAll(manager.qrFeeds);
            host0.notifyDataSetChanged();
        }
    }
}
