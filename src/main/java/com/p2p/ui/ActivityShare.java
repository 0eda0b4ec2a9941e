/*
 * Lets the user share a web page. When another app sends text through ACTION_SEND or
 * ACTION_SENDTO, every non-empty string extra and each clip item, as HTML text, is packed into one
 * JSON object and handed to ShareSubmitter.submit, which is app.contactMgr. With any other action,
 * a "url" extra, if present, prefills the URL field. Either way the back control is shown with a
 * label that depends on the branch. The OK button and the menu are wired to ShareClickListener
 * with modes 0 and 1.
 */
package com.p2p.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Downloader;
import unnamed.ShareClickListener;
import unnamed.ShareSubmitter;
import unnamed.ShareViews;

import vip.psou.pchat.R;

/**
 * Share screen. The layout and listeners are set up only when dataManager.loginStage is 2 (logged in).
 */
public class ActivityShare extends SACActivitySingleTask {

    public final ShareViews views = new ShareViews((byte) 0, 4);

    /**
     * Starts empty so the TextUtils.isEmpty check leaves the field untouched when no "url" extra
     * is given.
     */
    public String url = "";
    /**
     * Assigned app.contactMgr in onCreate; null before that.
     */
    public ShareSubmitter shareSubmitter = null;

    public ActivityShare() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dataManager.loginStage == 2) {
            setContentView(R.layout.activity_share);
            views.urlView = (EditText) findViewById(R.id.tv_url);
            TextView webpageTitleView = (TextView) findViewById(R.id.tv_webpage_title);
            EditText webpageDescView = (EditText) findViewById(R.id.et_webpage_desc);
            RelativeLayout loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
            TextView loadingTextView = (TextView) findViewById(R.id.tv_loading);
            views.okButton = (Button) findViewById(R.id.bt_ok);
            views.menuView = (TextView) findViewById(R.id.tv_menu);
            loadingShown = false;
            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            shareSubmitter = app.contactMgr;
            ((Button) views.okButton).setText("分析");
            // Both send actions take the import path; any other action, including none, takes the
            // "url" extra path.
            if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SENDTO.equals(action)) {
                // Non-text types skip submission but still set the back label and listeners.
                if (type != null && type.startsWith("text/")) {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject bundleObject = new JSONObject();
                    Bundle bundle = intent.getExtras();
                    // Bundle.getString returns null for values that are not strings, and isEmpty
                    // skips those, so only non-empty string extras reach the JSON.
                    Set<String> set =  bundle.keySet();
                    for (String key : set) {
                        String value = bundle.getString(key);
                        if (TextUtils.isEmpty(value))
                            continue;
                        try {
                            bundleObject.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // The keys "buddle" and "list_clipdata" make up the submitted payload;
                        // renaming either one changes what submit receives.
                        jsonObject.put("buddle", bundleObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    ClipData clipData = intent.getClipData();
                    // The clip list key is added only when clip data exists, and a JSON failure
                    // only logs, leaving that key out.
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            // coerceToHtmlText turns each item, whether text, URI or intent, into
                            // HTML text.
                            jsonArray.put(intent.getClipData().getItemAt(i).coerceToHtmlText(this));
                        }
                        try {
                            jsonObject.put("list_clipdata", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Submission happens in onCreate, so each creation of the activity from a send
                    // intent submits once.
                    shareSubmitter.submit(jsonObject.toString());
                }
                TextView view = (TextView) findViewById(backViewId);
                view.setText("关闭");
            } else {
                if (intent.hasExtra("url")) 
                    url = intent.getExtras().getString("url");
                if (!TextUtils.isEmpty(url))
                    ((EditText) views.urlView).setText(url);
                TextView view = (TextView) findViewById(backViewId);
                view.setText("返回");
            }
            // Both branches make the back control visible before the listeners are attached.
            findViewById(backViewId).setVisibility(View.VISIBLE);
            ((Button) views.okButton).setOnClickListener(new ShareClickListener(this, 0));
            ((TextView) views.menuView).setOnClickListener(new ShareClickListener(this, 1));
            initListeners();					
        }
    }
}
