/*
 * Routes WebView page events to one of two hosts chosen by kind: kind 0 serves ActivityPChatLogin
 * and kind 1 serves PayWebView. Codes these hosts do not handle fall back to WebChromeClient
 * defaults, except in onReceivedTitle. For the pay view, prompts carrying a result code trigger a
 * finish task on the UI thread, progress drives a progress bar, and titles update the pay core's
 * title bar, with the prompt and title handling done while locked on that core. For the login
 * activity, titles go to a text view and file chooser requests go to its picker launcher.
 */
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
    /**
     * Selects the host type that each callback casts target to.
     */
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
                PayCore core = (PayCore) ((PayWebView) target).core;
                synchronized (core) {
                    // Only prompts starting with "<head>" and containing "sdk_result_code:"
                    // schedule a PayFinishTask with code 3 on the UI thread.
                    if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        PayFinishTask onPaySuccessRunnable = new PayFinishTask(core, 3);
                        core.activity.runOnUiThread(onPaySuccessRunnable);
                    }
                    // Every prompt is cancelled and true is returned, so no prompt dialog is ever
                    // shown.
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
                PayWebView activity = (PayWebView) target;
                if (activity.options.showProgress) {
                    // Above 90 the bar is hidden but keeps its space, e.g. 95 hides it, while 40
                    // shows it and sets its progress to 40.
                    if (newProgress > 90) {
                        activity.progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (activity.progressBar.getVisibility() == View.INVISIBLE) {
                            activity.progressBar.setVisibility(View.VISIBLE);
                        }
                        activity.progressBar.setProgress(newProgress);
                    }
                } else {
                    // GONE releases the bar's layout space when progress display is off.
                    activity.progressBar.setVisibility(View.GONE);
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
                // Any kind other than 0 takes this path.
                PayWebView activity = (PayWebView) target;
                PayCore core = (PayCore) activity.core;
                synchronized (core) {

                    if (!title.startsWith("http") && !activity.getUrl().endsWith(title)) {
                        core.titleBar.getTitle().setText(title);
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
                    // A pending callback is answered with null before it is replaced, since
                    // WebView expects each callback to receive a value.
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
                    // Clearing the callback and returning false leaves the request unhandled.
                    activity.filePathCallback = null;
                    Toast.makeText(activity, "无法打开文件选择器", Toast.LENGTH_SHORT).show();
                    return false;
                }
        }
        return super.onShowFileChooser(mWebView, filePathCallback, params);
    }
}
