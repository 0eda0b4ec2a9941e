/*
 * Base activity: onCreate sets the ids of the shared title bar and loading views, caches the
 * application and its managers, and registers the activity on the default EventBus, which
 * onDestroy unregisters. Its handlers show the loading overlay with the JSON "msg" text on status
 * 2, hide it on status 1, and finish the activity on any CloseEvent.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.CloseEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedLoader;
import unnamed.FriendMgr;
import unnamed.JsonMessage;
import unnamed.LoginMgr;
import unnamed.PlayerCache;
import org.greenrobot.eventbus.Subscribe;

import vip.psou.pchat.R;

abstract public class SACActivitySingleTask extends BaseActivity {

    public PSOUDataManager dataManager;
    public PlayerCache cache;
    public FeedLoader dataService;
    public HSApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses look up views by these ids right after super.onCreate, so they are set first,
        // and every layout used must contain them.
        menuViewId = R.id.tv_menu;
        backViewId = R.id.tv_back;
        titleViewId = R.id.tv_title;
        loadingTextViewId = R.id.tv_loading;
        loadingViewId = R.id.rl_loading;
        app = HSApplication.instance;
        dataManager = app.dataManager;
        FriendMgr friendMgr = app.friendMgr;
        LoginMgr loginMgr = app.loginMgr;
        dataService = app.fileMgr;
        cache = app.relayMgr;
        // Registering last means any delivered event finds app, dataManager and the other managers
        // already set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsonMessage event) {
        if (event.status == 2) {
            // optString returns an empty string when "msg" is absent, and the isEmpty check then
            // keeps the previous loading text.
            final String loadingText = event.json.optString("msg");
            View loadingView = (RelativeLayout) findViewById(loadingViewId);
            TextView loadingTextView = (TextView) findViewById(loadingTextViewId);
            // Layouts without the loading view skip the overlay.
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(loadingText)) 
                    loadingTextView.setText(loadingText);
            }
        } else if (event.status == 1) {
            View loadingView = (RelativeLayout) findViewById(loadingViewId);
            if (loadingView != null) 
                loadingView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseEvent event) {
        finish();
    }
}
