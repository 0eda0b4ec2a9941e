package com.valrinix.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import unnamed.BaseMenuActivity;

import vip.psou.pchat.R;

public class PChatWebExplorer extends BaseMenuActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Inflated with no parent, so the root's XML layout params are dropped.
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.pchat_activity_webhost, null);
        setContentView(container);
        WebView webView=this.<WebView>findViewById(R.id.wv_host);
        // Loads the page a caller names (action icesword.openwebpage, extra "url"), else a fixed
        // page, with the WebView's default settings.
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : "https://www.chatsite.example");
    }
}
