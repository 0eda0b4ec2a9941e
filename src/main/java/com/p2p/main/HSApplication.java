/*
 * Builds the app's shared managers once in onCreate and publishes them through the static
 * instance, so every alias field a screen reads leads to the same object for each manager. Startup
 * runs in a fixed order: settings load, then the session, the HTTP client, the data manager, the
 * managers, and last the activity manager and the two EventBus registrations. After that the app
 * is driven by events. A NetworkReadyEvent sends the device-id request, and a LoginEvent spreads
 * the cookie and fires the first data requests. loadDefaultConfig starts the chain by asking the
 * config server for the API server, and resetNetwork clears the cookie and address state so the
 * chain can run again.
 */
package com.p2p.main;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.p2p.db.PSOUDataManager;
import com.p2p.db.Search.SearchMgr;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppComponents;
import unnamed.AppConfig;
import unnamed.BaseDirs;
import unnamed.ConfigStore;
import unnamed.DeviceStateEvent;
import unnamed.FeedLoader;
import unnamed.FriendMgr;
import unnamed.HttpRequest;
import unnamed.HttpRequester;
import unnamed.LoginEvent;
import unnamed.LoginMgr;
import unnamed.LoginState;
import unnamed.NetworkReadyEvent;
import unnamed.PayPresenter;
import unnamed.PlayerCache;
import unnamed.PnetPresenter;
import unnamed.PurseManager;
import unnamed.RequestSender;
import unnamed.AppHolder;
import unnamed.PostRequest;
import unnamed.ShareSubmitter;
import unnamed.ChatManager;
import unnamed.UserManager;
import unnamed.UserProfile;
import unnamed.UserSession;
import vip.psou.pchat.R;

/**
 * The application: creates the managers every screen reads from {@link #instance}, one object per
 * manager; the other field names that the screens use for the same object point at it too.
 */
public class HSApplication extends Application {
    /**
     * Set at the start of onCreate, so it is null until the platform has created the application;
     * screens reach every manager through it.
     */
    public static HSApplication instance;

    /**
     * Built first in onCreate. versionInfo, components and buildInfo hold the same object, and its
     * build code is handed to the HTTP client.
     */
    public AppComponents appComponents;
    public AppComponents versionInfo;
    public AppComponents components;
    public AppComponents buildInfo;
    /**
     * Loaded from storage before anything reads it, and settings holds the same store;
     * loadDefaultConfig takes config_host, config_port and config_path from it.
     */
    public ConfigStore statsMgr;
    public ConfigStore settings;
    public UserSession session;
    /** The session also carries the server ip the config reply named. */
    public UserSession userInfo;
    /**
     * The config request goes out through sendGet, and the API requests are queued through add.
     */
    public HttpRequester httpClient;
    /**
     * The single data manager, also reached through psouData and AppHolder.dataManager. It holds
     * the cookie, the login stage and the myMid value that the login requests send.
     */
    public PSOUDataManager dataManager;
    public SearchMgr searchMgr;
    public FeedLoader fileMgr;
    public FeedLoader feedLoader;
    public PlayerCache relayMgr;
    public PlayerCache nodeMgr;
    /** The API service the search and the screens send through. */
    public PlayerCache searchNet;
    public PlayerCache service;
    public FriendMgr friendMgr;
    public LoginMgr loginMgr;
    public ChatManager chatMgr;
    public RequestSender messageMgr;
    public PnetPresenter deviceMgr;
    public UserManager sessionMgr;
    public ShareSubmitter contactMgr;
    public PurseManager callMgr;
    public PayPresenter noticeMgr;
    public AppConfig config;
    public UserProfile profile;
    public UserProfile deviceInfo;
    public PSOUDataManager psouData;
    /**
     * Both fields point at this application itself.
     */
    public HSApplication loginNotifier;
    public HSApplication userInfoFailure;
    /** Certificates of the app list (PSOUDataManager.certItems). */
    public ArrayList pendingItems;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseDirs.app = this;
        appComponents = new AppComponents(this);
        versionInfo = appComponents;
        components = appComponents;
        buildInfo = appComponents;
        statsMgr = new ConfigStore();
        // load runs before the store is aliased or read, so later lookups see the saved values
        // rather than only their defaults.
        statsMgr.load();
        settings = statsMgr;
        session = new UserSession();
        userInfo = session;
        // Needs appComponents to be built already, because its constructor takes the build code.
        httpClient = new HttpRequester(appComponents.getBuildCode());
        profile = new UserProfile(this);
        deviceInfo = profile;
        loginNotifier = this;
        userInfoFailure = this;
        dataManager = new PSOUDataManager();
        psouData = dataManager;
        AppHolder.dataManager = dataManager;
        // This is the same list object as dataManager.certItems, held by reference rather than
        // copied.
        pendingItems = dataManager.certItems;
        dataManager.promoService = new unnamed.PromoService();
        relayMgr = new PlayerCache();
        nodeMgr = relayMgr;
        searchNet = relayMgr;
        service = relayMgr;
        friendMgr = new FriendMgr();
        loginMgr = new LoginMgr();
        fileMgr = new FeedLoader();
        feedLoader = fileMgr;
        chatMgr = new ChatManager();
        messageMgr = new RequestSender();
        deviceMgr = new PnetPresenter();
        sessionMgr = new UserManager();
        contactMgr = new ShareSubmitter();
        callMgr = new PurseManager();
        noticeMgr = new PayPresenter();
        // Taken from the data manager, so this must come after dataManager is built.
        searchMgr = dataManager.searchMgr;
        config = new AppConfig();
        unnamed.AppGlobals.init();
        // The activity manager gets its listener list and a main-thread handler before it is
        // registered, so any event delivered to it finds both ready.
        com.hs.ui.HSActivityMgr.instance = new com.hs.ui.HSActivityMgr();
        com.hs.ui.HSActivityMgr.instance.listeners = new ArrayList<>();
        com.hs.ui.HSActivityMgr.instance.handler = new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(com.hs.ui.HSActivityMgr.instance);
        // Registered last, when session, dataManager, httpClient and messageMgr all exist, because
        // the two event handlers use them.
        EventBus.getDefault().register(this);
    }

    public String getVersionName() {
        return appComponents.getVersionName();
    }

    /** Toasts on the main thread, whichever thread asks. */
    public void showToast(final String msg) {
        // A new main-looper handler is made on each call, which lets background threads toast; the
        // toast appears later, after showToast has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HSApplication.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /** A server reply's "msg", or a generic text when it has none. */
    public void showError(JSONObject json) {
        // optString gives the fallback text when the key is missing; json itself must not be null.
        showToast(json.optString("msg", "未知错误"));
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Forgets the server address and the login a ret -1 declared dead; the network watcher then asks
     * for the config again, and nothing needing the cookie is sent before the new login.
     */
    public void resetNetwork() {
        // Every copy of the cookie is blanked, because session, LoginState and dataManager each
        // hold their own. Clearing only one would let later requests still send the old login.
        session.ip = "";
        session.ipAddress = "";
        session.cookie = "";
        LoginState.cookie = "";
        dataManager.cookie = "";
        dataManager.loginStage = 1;
    }

    /**
     * Asks the config server for the API server ("x" reply: host, ip, port, timeouts). The config
     * server is a setting: config.json keys config_host / config_port, else the string resources.
     */
    public void loadDefaultConfig() {
        String host = statsMgr.getString("config_host", getString(R.string.config_host));
        // parseInt throws NumberFormatException when the stored or resource port is not a number,
        // for example "80a" or an empty stored value.
        int port = Integer.parseInt(statsMgr.getString("config_port", getString(R.string.config_port)));
        HttpRequest request = new HttpRequest(host, port, statsMgr.getString("config_path", ""), "x", 0);
        request.method = "get";
        // The host header carries the port as well, so host h and port 8080 give "h:8080".
        request.addHeader("host", host + ":" + port);
        httpClient.sendGet(request);
    }

    public void notifyLogin() {
        EventBus.getDefault().post(new DeviceStateEvent());
    }

    /** A failed profile fetch needs nothing beyond the toast and the JsonMessage 21 that follow. */
    public void onFailure() {
    }

    /** The API server is known: ask for this device's id, which starts the login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkReadyEvent event) {
        // Built from the host, port and base path that the config reply left in the session, so it
        // is only useful once that reply has arrived. The mid parameter comes from the data
        // manager.
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "m.py/get_mid", 0);
        request.addParam("mid", dataManager.myMid);
        httpClient.add(request);
    }

    /** A resource file the screens need is missing from the app's folder. */
    public void onResourceMissing(String path) {
        showToast("资源缺失:" + path);
    }

    /**
     * After login every cookie holder carries the login cookie, and the app asks for what the main
     * screen and the device lists show: neighbours, followed devices, messages and its own profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // The data manager's cookie is copied into the session and LoginState before any request
        // is built, undoing the clearing done by resetNetwork.
        session.cookie = dataManager.cookie;
        LoginState.cookie = dataManager.cookie;
        // Three POST requests of the same shape, each carrying the cookie as a form parameter;
        // their replies arrive separately.
        for (String api : new String[] {"neighbor.py/get_7_1", "neighbor.py/get_friends", "op.py/get_msg"}) {
            HttpRequest request = new PostRequest(session.host, session.port, session.basePath, api, 0);
            request.addParam("cookie", dataManager.cookie);
            httpClient.add(request);
        }
        // The profile request goes through messageMgr rather than being queued on httpClient here.
        messageMgr.requestDeviceInfo(dataManager.myMid);
    }
}
