/*
 * Search entry screen. onCreate stores the search button, input, menu and clear views in a JsScope
 * holder and binds each one to a SearchClickListener, with a number telling them apart. A result
 * with request code 1 and RESULT_OK copies its "word" extra into the input box.
 */
package com.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.db.Search.SearchMgr;

import unnamed.BtihListAdapter;
import unnamed.JsScope;
import unnamed.SearchClickListener;

import vip.psou.pchat.R;

public class ActivitySearch extends SACActivitySingleTask {

    /**
     * Starts empty from the constructor.
     */
    public String keyword;

    public final JsScope views = new JsScope(4,false);

    public ActivitySearch() {
        keyword = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RelativeLayout rl = findViewById(R.id.rl_loading);
        JsScope sc = views;
        sc.searchButton = (Button) findViewById(R.id.bt_search);
        sc.searchInput = (EditText) findViewById(R.id.et_search);
        sc.menuView = (TextView) findViewById(R.id.tv_menu);
        sc.clearView = (TextView) findViewById(R.id.tv_clear);
        bindListeners();
        setMenuVisible(true);
        setTitleText("磁力搜索");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with RESULT_OK is handled; the returned word replaces whatever is
        // typed in the input.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String word = intent.getStringExtra("word");
                ((EditText) views.searchInput).setText(word);
            }
        }
    }

    @Override
    public final int bindListeners() {
        super.bindListeners();
        JsScope sc = views;
        ((Button) sc.searchButton).setOnClickListener(new SearchClickListener(this, 0));
        ((TextView) sc.menuView).setOnClickListener(new SearchClickListener(this, 1));
        ((TextView) sc.clearView).setOnClickListener(new SearchClickListener(this, 2));
        return 0;
    }
}
