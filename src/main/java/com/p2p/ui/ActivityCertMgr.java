/*
 * Sets up the certificate screen. It fills in the layout and title, applies insets to the root,
 * attaches the adapter to the list view once the adapter has this activity as its context and
 * owner, and then runs certHelper.confirm.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.CertHelper;
import unnamed.CertListAdapter;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;

import vip.psou.pchat.R;

/**
 * Feature manager (action hs.psou.certmgr): the certificates of the app list with their expiry;
 * buying one opens ActivityPay.
 */
public class ActivityCertMgr extends SACActivitySingleTask {
    public static final int DEFAULT_STATE = 0;

    public final CertListAdapter adapter = new CertListAdapter();
    public final CertHelper certHelper = new CertHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certmgr);
        setTitleText("功能管理");
        InsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rl_root), new InsetsListener(5));
        adapter.context = this;
        adapter.activity = this;
        ((ListView) findViewById(R.id.lv_certs)).setAdapter(adapter);
        // Runs after the list view already has its adapter.
        certHelper.confirm();
    }
}
