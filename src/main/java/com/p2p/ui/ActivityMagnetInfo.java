/*
 * Shows details of one magnet entry passed in through intent extras and fetches its btih from the
 * server. onCreate fills the title, size and file count, then queues a
 * magnet.py/get_btih_by_code_v2 request carrying the code and the title, cut to 50 characters and
 * encoded with StringCipher. The reply, handled on the main thread, adds rows for any synonym
 * entries, shows the source and btih, builds magnetUri and only then binds the copy and open
 * actions. The same handler shows translations from fanyi.py/auto2chs and opens the page URL from
 * magnet.py/get_fanyi_via_google.
 */
package com.p2p.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.main.HSApplication;
import com.valrinix.ui.StreamingTextView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.Base64Decoder;
import unnamed.CacheDirectory;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HttpRequest;
import unnamed.JsonMessage;
import unnamed.Logger4;
import unnamed.MagnetInfoClickListener;
import unnamed.MagnetInfoPanelListener;
import unnamed.MagnetInfoViews;
import unnamed.MagnetPresenter;
import unnamed.ChatApiClient;
import unnamed.SynonymClickListener;
import unnamed.StringCipher;
import org.greenrobot.eventbus.EventBus;

import vip.psou.pchat.R;

public class ActivityMagnetInfo extends SACActivitySingleTask {
    public static final int defaultMode = 0;
    public final MagnetInfoViews views = new MagnetInfoViews();
    public final ChatApiClient client = new ChatApiClient();
    public MagnetPresenter presenter;
    /**
     * Empty until the btih reply arrives; the copy and open listeners are bound only after it is
     * set.
     */
    public String magnetUri = "";
    public StreamingTextView aiTextView;
    public String title = "";
    /**
     * Source text from the btih reply, also shown in the source label.
     */
    public String source = "";

    @Override
    public final int bindClickListeners() {
        this.views.searchButton.setOnClickListener(new MagnetInfoClickListener(this, 0));
        this.views.fanyiButton.setOnClickListener(new MagnetInfoPanelListener(this, 1));
        super.bindClickListeners();
        return 0;
    }

    public final void openWithExternalApp(String uri) {
        // Opens the given URI, such as magnetUri, with whatever app handles VIEW; if none does,
        // startActivity throws and a toast says no download tool is installed.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
        } catch (Exception e) {
            this.app.showToast("系统没有安装下载工具");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnetinfo);
        this.presenter = this.app.friendMgr;
        setTitleText("详细信息");
        initTitleBar(false);
        // Clients are set up before any request is queued below.
        client.initClients();
        MagnetInfoViews viewHolder = this.views;
        viewHolder.titleText = (TextView) findViewById(R.id.tv_magnet_title);
        viewHolder = this.views;
        viewHolder.titleFanyiText = (TextView) findViewById(R.id.tv_magnet_title_fanyi);
        viewHolder = this.views;
        viewHolder.fileCountText = (TextView) findViewById(R.id.tv_filecount);
        viewHolder = this.views;
        viewHolder.fileSizeText = (TextView) findViewById(R.id.tv_filesize);
        viewHolder = this.views;
        viewHolder.btihText = (TextView) findViewById(R.id.tv_btih);
        viewHolder = this.views;
        viewHolder.sourceText = (TextView) findViewById(R.id.tv_source);
        viewHolder = this.views;
        viewHolder.btihHost = (LinearLayout) findViewById(R.id.ll_btih_host);
        viewHolder = this.views;
        viewHolder.openButton = (Button) findViewById(R.id.bt_open);
        viewHolder = this.views;
        viewHolder.copyText = (TextView) findViewById(R.id.tv_copy);
        viewHolder = this.views;
        viewHolder.fanyiButton = (Button) findViewById(R.id.bt_fanyi);
        viewHolder = this.views;
        viewHolder.searchButton = (Button) findViewById(R.id.bt_search);
        viewHolder = this.views;
        viewHolder.noMoreLayout = (RelativeLayout) findViewById(R.id.rl_nomore);
        viewHolder = this.views;
        viewHolder.aiHostLayout = (RelativeLayout) findViewById(R.id.rl_host_ai);
        this.aiTextView = (StreamingTextView) findViewById(R.id.tv_ai);
        TextView closeAIText = (TextView) findViewById(R.id.tv_close_ai);
        // The close control for the AI panel uses MagnetInfoPanelListener index 0; the translate
        // button uses index 1 of the same class.
        closeAIText.setOnClickListener(new MagnetInfoPanelListener(this, 0));
        // Binding happens after searchButton and fanyiButton are found.
        bindClickListeners();
        String code = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        long filesize = getIntent().getLongExtra("filesize", 0L);
        Integer filecount = getIntent().getIntExtra("filecount", 0);
        this.views.titleText.setText(title);
        this.views.fileSizeText.setText(CacheDirectory.formatSize(filesize));
        this.views.fileCountText.setText(filecount.toString());
        MagnetPresenter magnetPresenter = this.presenter;
        String title = this.title;
        // A status 2 JsonMessage is posted on the default bus before the request is built.
        EventBus.getDefault().post(new JsonMessage(2));
        String domain = magnetPresenter.server.host;
        String protocol = magnetPresenter.server.protocol;
        int port = magnetPresenter.server.port;
        String apiPath = "magnet.py/get_btih_by_code_v2";
        // The request targets the presenter's server host, port and protocol and carries the
        // session cookie and the code.
        HttpRequest request = new ApiRequest(domain, port, protocol, apiPath, 0);
        request.addParam("cookie", magnetPresenter.session.cookie);
        request.addParam("code", code);
        // Example: an 80-character title is cut to its first 50; a 30-character title is kept
        // whole, since substring(0, length) returns all of it.
        if (title.length() > 50) {
            title = title.substring(0, 50);
        } else {
            title = title.substring(0, title.length());
        }
        String code2 = title;
        HSApplication app1 = magnetPresenter.app;
        // The first 8 characters of the user's own id are the cipher key, so myMid must be at least
        // 8 characters long.
        String deviceUDID = app1.dataManager.myMid.substring(0, 8);
        // The truncated title is encoded with that key and sent as "name".
        String name = StringCipher.encode(code2, deviceUDID);
        request.params.put("name", name);
        // Queued on the presenter's request queue; the reply comes back as an ApiResponse to the
        // handler below.
        magnetPresenter.requestQueue.add(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiResponse message) {
        int ret;
        JSONObject json;
        int status = message.state;
        String api = message.api;
        json = message.json;
        if (status == 1) {
            try {
                ret = json.getInt("ret");
            } catch (JSONException e) {
                Logger4.log(e);
                return;
            }

            // On success the returned URL is opened through the icesword.openwebpage action, with
            // the p2p extra "false" and the user's nickname.
            if (api.equals("magnet.py/get_fanyi_via_google")) {
                if (ret == 0) {
                    String url = json.optString("url");
                    Intent intent = new Intent();
                    intent.setAction("icesword.openwebpage");
                    intent.putExtra("url", url);
                    intent.putExtra("p2p", "false");
                    intent.putExtra("nickname", this.dataManager.nickname);
                    startActivity(intent);
                }
            } else if (api.equals("fanyi.py/auto2chs")) {
                if (ret == 0) {
                    String fanyi = json.optString("result");
                    this.views.titleFanyiText.setText(fanyi);
                    this.views.titleFanyiText.setVisibility(View.VISIBLE);
                } else {
                    String msg = json.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        HSApplication.instance.showToast(msg);
                    }
                }
            } else if (api.equals("magnet.py/get_btih_by_code_v2") && ret == 0) {
                String btihtext = json.optString("btih");
                JSONArray synonymArray = json.optJSONArray("synonym");
                // The loop accepts a missing synonym array and skips entries that are not objects;
                // the no-more placeholder is hidden once any row is added.
                for (int i = 0; synonymArray != null && i < synonymArray.length(); i++) {
                    JSONObject item = synonymArray.optJSONObject(i);
                    if (item != null) {
                        this.views.noMoreLayout.setVisibility(View.GONE);
                        View contentView = getLayoutInflater().inflate(R.layout.layout_btihitem, null);
                        TextView titleText = (TextView) contentView.findViewById(R.id.tv_title);
                        TextView fileSizeText = (TextView) contentView.findViewById(R.id.tv_filesize);
                        TextView fileCountText = (TextView) contentView.findViewById(R.id.tv_filecount);
                        RelativeLayout newLayout = (RelativeLayout) contentView.findViewById(R.id.rl_new);
                        String title = item.optString("title");
                        // Titles arrive Base64 encoded and are decoded into a String with the
                        // platform default charset.
                        byte[] bytes = Base64Decoder.decode(title);
                        titleText.setText(new String(bytes));
                        // File size arrives as a string and is parsed to a long before formatting.
                        fileSizeText.setText(CacheDirectory.formatSize(Long.valueOf(item.optString("filesize")).longValue()));
                        fileCountText.setText(item.optString("filecount"));
                        // Each row's listener gets its JSON item and the row's "new" badge layout.
                        contentView.setOnClickListener(new SynonymClickListener(this, item, newLayout));
                        this.views.btihHost.addView(contentView);
                    }
                }
                source = json.optString("source");
                this.views.sourceText.setText(source);
                this.views.sourceText.setOnClickListener(new MagnetInfoClickListener(this, 1));
                this.views.btihText.setText(btihtext);
                // Example: a btih of abc123 gives magnet:?xt=urn:btih:abc123.
                this.magnetUri = "magnet:?xt=urn:btih:" + btihtext;
                // Copy and open are bound only now, so neither acts before magnetUri is set.
                this.views.copyText.setOnClickListener(new MagnetInfoClickListener(this, 2));
                this.views.openButton.setOnClickListener(new MagnetInfoClickListener(this, 3));
            }
        }
    }
}
