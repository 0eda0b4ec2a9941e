/*
 * Hosts the Google sign-in screen for PChat. onCreate binds the shared GoogleCredentialLogin to
 * this activity along with a fresh CredentialManager and requester. It then inflates the layout
 * and sets up the WebView with JavaScript, DOM storage, file access and mixed-content
 * compatibility, plus download, page and chrome handlers. If SessionStore holds a token that
 * JwtValidator accepts, login starts at once through ClientSetup; otherwise the sign-in button is
 * the way in. EventBus JsonMessage events on the main thread show or hide the loading overlay.
 */
package com.valrinix.weilai.google;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.credentials.CredentialManager;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackPressCallback;
import unnamed.BaseMenuActivity;
import unnamed.ClientSetup;
import unnamed.CredentialRequester;
import unnamed.DispatchTask;
import unnamed.DownloadHandler;
import unnamed.GoogleCredentialLogin;
import unnamed.IndexedCallback;
import unnamed.InsetsListener;
import unnamed.JsonMessage;
import unnamed.SessionStore;
import unnamed.JwtValidator;
import unnamed.Log2;
import unnamed.LoginWebViewClient;
import unnamed.ChatApiClient;
import unnamed.PickerResultHandler;
import unnamed.ActivityResultLauncher;
import unnamed.SignInClickListener;
import unnamed.StartForResultContract;
import unnamed.ViewRegistry;
import unnamed.WebChromeHandler;
import unnamed.InsetsHelper;

import vip.psou.pchat.R;

public class ActivityPChatLogin extends BaseMenuActivity implements Runnable {
    public static final int DEFAULT_STATE;
    public final ChatApiClient pageState = new ChatApiClient();

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 初始化所有管理器
        authManager = ClientSetup.getInstance();
        // The shared instance is created lazily without locking, which relies on onCreate running
        // on the main thread. Each onCreate then overwrites activity, credentialManager and
        // requester, so the instance always points at the newest activity.
        GoogleCredentialLogin login = GoogleCredentialLogin.instance;
        if (login == null) {
            login = new GoogleCredentialLogin();
            GoogleCredentialLogin.instance = login;
        }
        loginController = login;
        login.activity = this;
        login.credentialManager = CredentialManager.create(this);
        login.requester = new CredentialRequester(this, new IndexedCallback(login, 17));
        
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_pchat_login, null);
        setContentView(container);
        webView = this.<WebView>findViewById(R.id.wv_host);
        // androidx requires registerForActivityResult before the activity reaches STARTED, and
        // registering in onCreate meets that rule.
        pickerLauncher = registerForActivityResult(new StartForResultContract(), new PickerResultHandler(this));
        // 设置下载监听器
        webView.setDownloadListener(new DownloadHandler(this, 0));
        // 配置WebView
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With multiple windows off, links that would open a new window load in this same WebView.
        settings.setSupportMultipleWindows(false);
        // LOAD_DEFAULT lets HTTP cache headers decide whether cached pages are used.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许文件访问
        settings.setAllowFileAccess(true);
        // 允许混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new LoginWebViewClient());
        webView.setWebChromeClient(new WebChromeHandler(this, 0));
        // 添加OnBackPressedCallback
        final BackPressCallback backCallback = new BackPressCallback(this, 1);
        // Passing the activity as lifecycle owner ties the callback to it, so it is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        InsetsListener insetsListener = new InsetsListener(8);
        // 触发类初始化
        WeakHashMap viewMap = ViewRegistry.viewMap;
        InsetsHelper.setInsetsListener(container, insetsListener);
        pageState.initClients();
        setLoadingVisible(false);
        ((TextView) findViewById(titleViewId)).setText("Google登录PChat");
        // An empty token only logs, a valid one starts login with an empty string and this
        // activity, and an invalid one only warns. The stored token is not cleared in any case.
        String pchatToken = SessionStore.getToken();
        if(TextUtils.isEmpty(pchatToken)){
            Log2.tag("PCHAT_GOOGLE").debug("PChatJWT is Empty.");
        }else{
            boolean valid=JwtValidator.isValid(pchatToken);
            if(valid){
                Log2.tag("PCHAT_GOOGLE").debug("PChatJWT is OK, autologin");
                authManager.startLogin("",this);
            }else{
                Log2.tag("PCHAT_GOOGLE").warn("PChatJWT valid: FASLE");
            }
        }
        // The button is wired even after auto-login has started, so the user can still sign in by
        // hand.
        findViewById(R.id.sign_in_button).setOnClickListener(new SignInClickListener(this, 0));
    }
    /**
     * May be called from any thread; it forwards to the UI thread by posting DispatchTask with
     * code 1.
     */
    @Override
    public final void run() {
        runOnUiThread(new DispatchTask(this, 1));
    }
    public ValueCallback<Uri[]> filePathCallback;
    public ActivityResultLauncher pickerLauncher;
    public GoogleCredentialLogin loginController;
    public ClientSetup authManager;
    public long lastBackPressed = 0;
    public WebView webView;
    // 添加事件总线监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final JsonMessage event) {
        // Status 2 shows the overlay and replaces its text only when "msg" is non-empty (optString
        // gives "" when the key is missing), so an empty msg keeps the old text. Status 1 hides
        // the overlay, and any other status is ignored.
        if (event.status == 2) {
            final String message = event.json.optString("msg");
            final RelativeLayout loadingView = this.<RelativeLayout>findViewById(loadingViewId);
            final TextView textView = this.<TextView>findViewById(loadingTextViewId);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    textView.setText(message);
                }
            }
        } else if (event.status == 1) {
            final RelativeLayout loadingView = this.<RelativeLayout>findViewById(loadingViewId);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }
}
