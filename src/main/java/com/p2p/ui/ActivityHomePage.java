/*
 * Shows one device's home page, the user's own when targetId equals myMid or another device's, and
 * keeps it in step with bus events. onCreate finds the views, fixes targetId, builds the list
 * adapters with the web feed one attached, and calls requestDeviceInfo. A JsonMessage with status
 * 9 or 10 then fills the header and loads page 0 of the user feed. Statuses 13, 14 and 16 fill the
 * web, resource and QR lists from dataManager caches, and 2 and 1 show and hide the loading
 * overlay. ApiResponse events report removals and follow changes, after which a list is cleared
 * and reloaded or the device info is fetched again.
 */
package com.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.UserInfo;
import unnamed.DrawableHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FeedPresenter;
import unnamed.HomePageMenuClickListener;
import unnamed.ImageCacheLoader;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.ItemHost;
import unnamed.JsonMessage;
import unnamed.MenuViews;
import unnamed.UserListAdapter;
import unnamed.NeighborPresenter;
import unnamed.PnetPresenter;
import unnamed.TorrentListAdapter;
import unnamed.ViewInsets;
import unnamed.FeedListAdapter;

import vip.psou.pchat.R;

public class ActivityHomePage extends SACActivitySingleTask {

    public static final int defaultMode = 0;
    /**
     * Final and set to 1, so the pageMode check in the 9/10 handler always passes and every such
     * event calls loadUserFeed.
     */
    public final int pageMode = 1;
    public final MenuViews views = new MenuViews();
    public NeighborPresenter neighborPresenter;
    public FeedPresenter feedPresenter;
    public PnetPresenter pnetPresenter;
    public TorrentListAdapter resourceAdapter;
    public ItemHost qrFeedAdapter;
    public FeedListAdapter webFeedAdapter;
    public UserListAdapter neighborAdapter;
    /**
     * Id of the device whose page this is; it is fixed in onCreate and used as the lookup key by
     * every event handler and reload below.
     */
    public String targetId = "";
    /**
     * True when targetId equals dataManager.myMid; it picks the menu label, the adapter flags and
     * whether neighborAdapter exists.
     */
    public boolean isSelfPage = false;
    public ImageCacheLoader imageLoader;
    /**
     * Null until the first status 9 or 10 event; the follow, online and profile views are drawn
     * from it.
     */
    public UserInfo currentDevice = null;

    @Override
    public final int bindClickListeners() {
        this.views.menuText.setOnClickListener(new HomePageMenuClickListener(this, 0));
        this.views.qrcodeText.setOnClickListener(new HomePageMenuClickListener(this, 1));
        this.views.webText.setOnClickListener(new HomePageMenuClickListener(this, 2));
        this.views.pyunText.setOnClickListener(new HomePageMenuClickListener(this, 3));
        this.views.bigAvatar.setOnClickListener(new HomePageMenuClickListener(this, 4));
        this.views.avatar.setOnClickListener(new HomePageMenuClickListener(this, 5));
        super.bindClickListeners();
        return 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the superclass first; only request code 0 with RESULT_OK goes on to
        // sendMessage.
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "content" extra is sent as a message to the device shown on this page.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            this.feedPresenter.sendMessage(this.targetId, data.getStringExtra("content"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_home_page, null);
        setContentView(this.rootView);
        WeakHashMap weakHashMap = ViewInsets.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(this.rootView, new InsetsListener(6));
        // Avatar loader shared through dataManager; the 9/10 handler uses it for the header
        // avatar.
        this.imageLoader = dataManager.imageCache;
        this.views.loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        this.views.listMain = (ListView) findViewById(R.id.list_main);
        this.views.nicknameText = (TextView) findViewById(R.id.tv_nickname);
        this.views.descText = (TextView) findViewById(R.id.tv_desc);
        this.views.avatar = (ImageView) findViewById(R.id.iv_avatar);
        ((TextView) findViewById(R.id.tv_imageprompt)).setVisibility(View.GONE);
        ((RelativeLayout) findViewById(R.id.rl_pnet)).setVisibility(View.INVISIBLE);
        this.views.pyunText = (TextView) findViewById(R.id.tv_pyunrequirement);
        this.views.webText = (TextView) findViewById(R.id.tv_web);
        this.views.qrcodeText = (TextView) findViewById(R.id.tv_qrcode);
        this.views.noMsgText = (TextView) findViewById(R.id.tv_nomsg);
        this.views.addPnetText = (TextView) findViewById(R.id.tv_pnet_add);
        this.views.pnetPromptText = (TextView) findViewById(R.id.tv_pnet_prompt);
        this.views.bigAvatar = (ImageView) findViewById(R.id.iv_big_avatar);
        this.views.onlineLayout = (RelativeLayout) findViewById(R.id.rl_online);
        // The three presenters are taken from the app's managers; neighborPresenter must be set
        // before requestDeviceInfo at the end of onCreate.
        this.feedPresenter = this.app.chatMgr;
        this.views.menuText = (TextView) findViewById(R.id.tv_menu);
        this.neighborPresenter = this.app.messageMgr;
        this.pnetPresenter = this.app.deviceMgr;
        Intent pageIntent = getIntent();
        // The "mid" extra may be absent; TextUtils.isEmpty treats null and empty alike, so both
        // fall back to the user's own id.
        if (pageIntent.getExtras() != null) {
            this.targetId = pageIntent.getExtras().getString("mid");
        }
        if (TextUtils.isEmpty(this.targetId)) {
            this.targetId = this.dataManager.myMid;
        }
        // Drops any cached feed for this id; the status 13 and 14 handlers read userFeedMap by the
        // same key.
        this.dataManager.userFeedMap.remove(this.targetId);
        initTitleBar(true);
        // Example: opened with no extras, targetId becomes myMid, so the page is the user's own
        // and the menu reads 管理; opened with another device's mid, the menu reads 发送消息 in orange.
        if (this.targetId.equals(this.dataManager.myMid)) {
            this.isSelfPage = true;
            this.views.menuText.setText("管理");
        } else {
            this.views.menuText.setText("发送消息");
            this.views.menuText.setTextColor(0xFFFF7700);
        }
        // Each adapter is told whether the page is the user's own.
        this.qrFeedAdapter = new ItemHost(this.isSelfPage);
        TorrentListAdapter resourceListAdapter = new TorrentListAdapter();
        resourceListAdapter.items = new ArrayList<>();
        resourceListAdapter.isSelf = this.isSelfPage;
        // The resource adapter starts with an empty list and takes its settings from its own app
        // reference.
        resourceListAdapter.settings = resourceListAdapter.app.settings;
        this.resourceAdapter = resourceListAdapter;
        // The self page builds FeedListAdapter with 1, and other pages build it with 2.
        if (this.isSelfPage) {
            this.webFeedAdapter = new FeedListAdapter(1);
            // Only the self page builds a neighbor adapter, so neighborAdapter stays null
            // elsewhere and status 11 is ignored there.
            this.neighborAdapter = new UserListAdapter();
            this.neighborAdapter.activity = this;
            this.neighborAdapter.imageLoader = DrawableHelper.getInstance();
            this.app.statsMgr.getBoolean("auto_pnet", "");
        } else {
            this.webFeedAdapter = new FeedListAdapter(2);
        }
        this.resourceAdapter.activity = this;
        this.resourceAdapter.imageLoader = DrawableHelper.getInstance();
        // All lists are emptied here, so their rows come only from events received after creation.
        this.resourceAdapter.items.clear();
        this.qrFeedAdapter.activity = this;
        this.qrFeedAdapter.imageLoader = DrawableHelper.getInstance();
        this.qrFeedAdapter.items.clear();
        this.webFeedAdapter.activity = this;
        DrawableHelper.getInstance();
        this.webFeedAdapter.items.clear();
        this.webFeedAdapter.imageCache = this.webFeedAdapter.dataManager.imageCache;
        // The web feed is the list shown first, and the web tab label is colored to match.
        this.views.listMain.setAdapter(this.webFeedAdapter);
        this.views.webText.setTextColor(0xFF33EFFF);
        // Starts the load: the device info reply arrives as a status 9 or 10 event, which draws
        // the header.
        this.neighborPresenter.requestDeviceInfo(this.targetId);
        // Listeners are bound last, after every view they attach to has been found; bound earlier,
        // those fields would still be null.
        bindClickListeners();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsonMessage message) {
        // Status 21 closes the page.
        if (message.status == 21) {
            finish();
        } else if (message.status == 11 && this.neighborAdapter != null) {
            this.neighborAdapter.items.clear();
            // Replaces the adapter's items with a copy of dataManager.neighborFriends.
            this.neighborAdapter.items.addAll(this.neighborAdapter.dataManager.neighborFriends);
            this.views.listMain.setVisibility(View.VISIBLE);
            this.views.noMsgText.setVisibility(View.GONE);
            this.neighborAdapter.notifyDataSetChanged();
        } else if (message.status == 10 || message.status == 9) {
            if (this.isSelfPage) {
                this.currentDevice = this.dataManager.currentUser;
            } else {
                this.currentDevice = this.dataManager.userInfos.get(this.targetId);
                // The follow button's label, prompt and listener index follow the cached followed
                // flag; a successful neighbor.py/add or remove below fetches the device info
                // again, which returns here and redraws them.
                if (this.currentDevice.followed) {
                    this.views.addPnetText.setText("不在关注该设备");
                    this.views.pnetPromptText.setText("已关注该设备\n点击移除对该设备的关注");
                    this.views.addPnetText.setOnClickListener(new HomePageMenuClickListener(this, 6));
                } else {
                    this.views.addPnetText.setText("添加该设备");
                    this.views.pnetPromptText.setText("点击添加该设备到我的关注列表");
                    this.views.addPnetText.setOnClickListener(new HomePageMenuClickListener(this, 7));
                }
            }
            // The online badge mirrors the cached online flag on every refresh.
            if (this.currentDevice.online) {
                this.views.onlineLayout.setVisibility(View.VISIBLE);
            } else {
                this.views.onlineLayout.setVisibility(View.GONE);
            }
            this.views.noMsgText.setVisibility(View.INVISIBLE);
            this.views.nicknameText.setText(this.currentDevice.nickname);
            this.views.descText.setText(this.currentDevice.desc);
            this.views.descText.setOnClickListener(new HomePageMenuClickListener(this, 8));
            // Without an avatar the image view is left as it is.
            if (this.currentDevice.hasAvatar) {
                this.imageLoader.loadImage(this.currentDevice.mid, this.views.avatar, true);
            }
            if (pageMode == 1) {
                dataService.loadUserFeed(this.targetId, 0);
            }
        } else if (message.status == 2) {
            // Status 2 shows the loading overlay and status 1 hides it.
            this.views.loadingLayout.setVisibility(View.VISIBLE);
        } else if (message.status == 1) {
            this.views.loadingLayout.setVisibility(View.GONE);
        } else if (message.status == 13) {
            // ownerId is set first because the cache lookup below uses it as the key.
            this.webFeedAdapter.ownerId = this.targetId;
            // Replaces the rows: every 9/10 event (a follow change, a profile refresh) loads page 0
            // again, and appending would double them.
            this.webFeedAdapter.items.clear();
            this.webFeedAdapter.items.addAll((Collection) this.webFeedAdapter.dataManager.userFeedMap.get(this.webFeedAdapter.ownerId));
            // An empty feed hides the list and shows the （空） placeholder instead.
            if (this.webFeedAdapter.items.size() > 0) {
                this.views.listMain.setVisibility(View.VISIBLE);
                this.views.noMsgText.setVisibility(View.GONE);
                this.webFeedAdapter.notifyDataSetChanged();
            } else {
                this.views.listMain.setVisibility(View.GONE);
                this.views.noMsgText.setVisibility(View.VISIBLE);
                this.views.noMsgText.setText("（空）");
            }
        } else if (message.status == 14) {
            // Reads the same userFeedMap key as the web feed (13), since both look up targetId.
            this.resourceAdapter.items.addAll((Collection) this.resourceAdapter.dataManager.userFeedMap.get(this.targetId));
            // Unlike status 13, rows are appended here; the list is cleared only in onCreate and
            // before the reload after a successful remove_resource_feed.
            if (this.resourceAdapter.items.size() > 0) {
                this.views.listMain.setVisibility(View.VISIBLE);
                this.views.noMsgText.setVisibility(View.GONE);
                this.resourceAdapter.notifyDataSetChanged();
            } else {
                this.views.listMain.setVisibility(View.GONE);
                this.views.noMsgText.setVisibility(View.VISIBLE);
                this.views.noMsgText.setText("（空）");
            }
        } else if (message.status == 16) {
            // Status 16 also appends, relying on the clear done in onCreate and before the reload
            // after remove_qr_feed.
            this.qrFeedAdapter.ownerId = this.targetId;
            // QR feeds come from a separate cache, qrFeedMap.
            this.qrFeedAdapter.items.addAll((Collection) this.qrFeedAdapter.dataManager.qrFeedMap.get(this.qrFeedAdapter.ownerId));
            if (this.qrFeedAdapter.items.size() > 0) {
                this.views.listMain.setVisibility(View.VISIBLE);
                this.views.noMsgText.setVisibility(View.GONE);
                this.qrFeedAdapter.notifyDataSetChanged();
            } else {
                this.views.listMain.setVisibility(View.GONE);
                this.views.noMsgText.setVisibility(View.VISIBLE);
                this.views.noMsgText.setText("（空）");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiResponse message) {
        String url = message.api;
        int statusCode = message.state;
        JSONObject json = message.json;
        if (url.equals("feed.py/remove_resource_feed")) {
            if (statusCode == 1) {
                try {
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        // The list is cleared before reloading because the status 14 handler
                        // appends to it.
                        this.resourceAdapter.items.clear();
                        dataService.loadResourceFeed(this.targetId);
                    } else {
                        String msg = json.getString("msg");
                        this.app.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals("feed.py/remove_web_feed")) {
            if (statusCode == 1) {
                try {
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        // The web list is emptied and reloaded for targetId.
                        this.webFeedAdapter.items.clear();
                        dataService.loadWebFeed(this.targetId);
                    } else {
                        String msg = json.getString("msg");
                        this.app.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals("feed.py/remove_qr_feed")) {
            if (statusCode == 1) {
                try {
                    if (json.getInt("ret") == 0) {
                        // The QR feed is emptied and reloaded from page 0, so status 16 appends to
                        // an empty list.
                        this.qrFeedAdapter.items.clear();
                        dataService.loadQrFeed(this.targetId, 0);
                    } else {
                        String msg = json.getString("msg");
                        this.app.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals("neighbor.py/add")) {
            if (statusCode == 1) {
                try {
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        // After a follow change the device info is fetched again so the 9/10
                        // handler redraws the follow button and prompt.
                        this.neighborPresenter.requestDeviceInfo(this.targetId);
                    } else {
                        String msg = json.getString("msg");
                        this.app.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals("neighbor.py/remove")) {
            if (statusCode == 1) {
                try {
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        // Same refresh as after neighbor.py/add.
                        this.neighborPresenter.requestDeviceInfo(this.targetId);
                    } else {
                        String msg = json.getString("msg");
                        this.app.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
