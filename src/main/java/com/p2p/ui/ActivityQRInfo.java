/*
 * Shows one QR code whose id comes from the "qid" intent extra. onCreate binds the layout's image,
 * texts and buttons into the generic view holder, posts JsonMessage(2) and sends a POST to
 * qr.py/get_info with the session cookie and the qid, then binds the three buttons. The reply
 * comes back as an EventMessage on the main thread. The handler fills the title and data texts
 * from the reply and loads the image from qr_url through the shared DrawableHelper, so onCreate
 * must have run before a reply can be shown.
 */
package com.p2p.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchAdapter;
import unnamed.DisplayOptions;
import unnamed.DisplayOptionsBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.HttpRequest;
import unnamed.SearchHistoryViewHolder;
import unnamed.DrawableHelper;
import unnamed.JsonMessage;
import unnamed.NeighborService;
import unnamed.PostRequest;
import unnamed.QRInfoClickListener;
import unnamed.ServerAddress;
import org.greenrobot.eventbus.Subscribe;

import vip.psou.pchat.R;

public class ActivityQRInfo extends SACActivitySingleTask {
    public DrawableHelper manager;

    /**
     * Id of the QR code to show; onCreate replaces it with the intent's "qid" extra and sends it
     * as the qid request parameter.
     */
    public String qid = "";

    public Bitmap qrBitmap = null;

    /**
     * Generic holder whose slots onCreate fills with this screen's views; bindListeners and the
     * event handler read them back by casting to the concrete widget types.
     */
    public final SearchHistoryViewHolder views = new SearchHistoryViewHolder(0);

    /**
     * Set from the reply's publish_desc, so it stays empty until a successful get_info reply has
     * been handled.
     */
    public String publishDesc = "";

    @Override
    public final int bindListeners() {
        // Runs at the end of onCreate, after the button slots have been filled, because each slot
        // is cast and dereferenced here.
        super.bindListeners();
        // The generic SearchHistoryViewHolder fields hold the buttons found in onCreate: extraView is
        // bt_save, actionButton is bt_send and inputView is bt_copy. The number passed to each
        // listener tells them apart.
        SearchHistoryViewHolder v = views;
        ((Button) v.extraView).setOnClickListener(new QRInfoClickListener(this, 0));
        ((Button) v.actionButton).setOnClickListener(new QRInfoClickListener(this, 1));
        ((Button) v.inputView).setOnClickListener(new QRInfoClickListener(this, 2));

        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = DrawableHelper.getInstance();
        setContentView(R.layout.activity_qrinfo);
        qid = getIntent().getStringExtra("qid");
        setMenuVisible(false);
        SearchHistoryViewHolder v = views;
        v.contentView = (ImageView) findViewById(R.id.iv_qr);
        v.actionText = (TextView) findViewById(R.id.tv_qrdata);
        v.detailView = (TextView) findViewById(R.id.tv_qrtitle);
        v.actionButton = (Button) findViewById(R.id.bt_send);
        v.inputView = (Button) findViewById(R.id.bt_copy);
        v.extraView = (Button) findViewById(R.id.bt_save);
        TextView menuTv = findViewById(R.id.tv_menu);
        NeighborService servicePsou = app.fileMgr;
        // request the QR code details for this id
        EventBus.getDefault().post(new JsonMessage(2));
        ServerAddress server = servicePsou.server;
        HttpRequest request = new PostRequest(server.host, server.port, server.prefix, "qr.py/get_info", 29);
        request.addParam("cookie", servicePsou.session.cookie);
        request.addParam("qid", qid);
        servicePsou.dispatcher.send(request);
        bindListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        SearchHistoryViewHolder v = views;
        String op = event.api;
        JSONObject obj = event.result;
        // Every EventMessage on the bus reaches this handler, so replies for other APIs return
        // before any UI change.
        if (!op.equals("qr.py/get_info")) {
            return;
        }
        // Posted for every get_info reply before the status is checked, so it follows the
        // JsonMessage(2) from onCreate even when the call failed.
        EventBus.getDefault().post(new JsonMessage(1));
        // Only status 1 is handled; any other status leaves the screen as it is.
        if (event.status != 1) {
            return;
        }
        try {
            int ret = obj.getInt("ret");
            // A nonzero ret shows the server's msg and closes the screen, because there is no data
            // to display.
            if (ret != 0) {
                helper.showToast(obj.getString("msg"));
                finish();
                return;
            }
            JSONObject datObj = obj.getJSONObject("data");
            publishDesc = datObj.getString("publish_desc");
            String qrData = datObj.getString("qrdata");
            ((TextView) v.actionText).setText(qrData);
            ((TextView) v.detailView).setText(publishDesc);
            // The bundled qr drawable is used while loading, for an empty URL and on failure, so
            // the image view is never blank. RGB_565 uses 2 bytes per pixel instead of the 4 of
            // ARGB_8888, and memory caching is off.
            DisplayOptionsBuilder dob = new DisplayOptionsBuilder();
            dob.loadingImageRes = R.drawable.qr;
            dob.emptyUriImageRes = R.drawable.qr;
            dob.setBitmapConfig(Bitmap.Config.RGB_565);
            dob.failImageRes = R.drawable.qr;
            dob.cacheInMemory = false;
            DisplayOptions dis = new DisplayOptions(dob);
            String qrURL = datObj.getString("qr_url");
            manager.displayImage(qrURL, (ImageView) v.contentView, dis, new DispatchAdapter(this, 6));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
