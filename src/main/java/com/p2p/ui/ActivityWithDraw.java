/*
 * A withdrawal form. onCreate binds the amount, account and balance views, reads the "total" extra
 * into totalMoney, and takes the purse manager from app.callMgr. initListeners attaches
 * MoneyTextWatcher mode 1 to the amount input and ClickListener mode 10 to the submit button, then
 * adds the base listeners.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ClickListener;
import unnamed.MoneyTextWatcher;
import unnamed.PurseManager;
import unnamed.WithDrawViews;

import vip.psou.pchat.R;

public class ActivityWithDraw extends SACActivitySingleTask {

    public final WithDrawViews views = new WithDrawViews(5, false);
    public int totalMoney = 0;
    public PurseManager purseManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse_withdraw);
        views.submitButton = (Button) findViewById(R.id.bt_ok);
        views.moneyInput = (EditText) findViewById(R.id.et_money);
        views.accountInput = (EditText) findViewById(R.id.et_zhifubao);
        views.moneyView = (TextView) findViewById(R.id.tv_money);
        // Falls back to 0 when the "total" extra is absent.
        totalMoney = getIntent().getIntExtra("total", 0);
        setBackVisible(false);
        setTitle("转出");
        initListeners();
        // Assigned after initListeners has already attached the listeners.
        purseManager = app.callMgr;
    }

    @Override
    public final int initListeners() {
        ((EditText) views.moneyInput).addTextChangedListener(new MoneyTextWatcher(this, 1));
        ((Button) views.submitButton).setOnClickListener(new ClickListener(this, 10));
        super.initListeners();
        return 0;
    }
}
