package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrinix.weilai.google.ActivityPChatLogin;

public final class WebChromeHandler extends WebChromeClient {
    public final int kind;
    public final KeyEvent.Callback target;

    public WebChromeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        switch (kind) {
            case 1:
                rn2 core = (rn2) ((po2) target).r;
                synchronized (core) {
                    if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        d82 onPaySuccessRunnable = new d82(core, 3);
                        core.a_3.runOnUiThread(onPaySuccessRunnable);
                    }
                    result.cancel();
                }
                return true;
            default:
                return super.onJsPrompt(webView, url, message, defaultValue, result);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (kind) {
            case 1:
                po2 activity = (po2) target;
                if (activity.q.b) {
                    if (newProgress > 90) {
                        activity.d.setVisibility(View.INVISIBLE);
                    } else {
                        if (activity.d.getVisibility() == View.INVISIBLE) {
                            activity.d.setVisibility(View.VISIBLE);
                        }
                        activity.d.setProgress(newProgress);
                    }
                } else {
                    activity.d.setVisibility(View.GONE);
                }
                break;
            default:
                super.onProgressChanged(view, newProgress);
                break;
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        switch (kind) {
            case 0:
                super.onReceivedTitle(view, title);

                if (title != null && !title.isEmpty()) {
                    ActivityPChatLogin activity = (ActivityPChatLogin) target;
                    TextView t = activity.findViewById(activity.titleViewId);
                    t.setText(title);
                }
                break;
            default:
                po2 activity = (po2) target;
                rn2 core = (rn2) activity.r;
                synchronized (core) {

                    if (!title.startsWith("http") && !activity.getUrl().endsWith(title)) {
                        core.t.getTitle().setText(title);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback filePathCallback, FileChooserParams params) {
        switch (kind) {
            case 0:
                ActivityPChatLogin activity = (ActivityPChatLogin) target;

                // 确保之前的回调被清理
                if (activity.filePathCallback != null) {
                    activity.filePathCallback.onReceiveValue(null);
                }
                activity.filePathCallback = filePathCallback;

                try {
                    Intent intent = params.createIntent();
                    if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    activity.pickerLauncher.a(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    activity.filePathCallback = null;
                    Toast.makeText(activity, "无法打开文件选择器", Toast.LENGTH_SHORT).show();
                    return false;
                }
        }
        return super.onShowFileChooser(mWebView, filePathCallback, params);
    }
}
