package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.ui.StreamingTextView;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

/**
 * Small jobs picked by kind. 0: plays debug lines into the player's debug text. 1: runs a UI call
 * (menu) on the UI thread. 2: hands a scan result to its callback. 22: shows a sign-in message.
 * 24: adds a message row to the chat panel. 25: fetches and unpacks the scene's resource pack,
 * then starts the script. 28: types text into a StreamingTextView and signals when it is shown.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityPChatPlay host = (ActivityPChatPlay) target;
                JSONArray lines = (JSONArray) arg;
                for (int i = 0; lines != null && i < lines.length(); i++) {
                    ((StreamingTextView) host.views.debugText).pushStream(lines.optString(i) + "\n");
                }
                return;
            }
            case 1:
                ((UiCallTask) arg).run();
                return;
            case 2:
                ((ScanCallback) target).barcodeResult((ResultHolder) arg);
                return;
            case 22:
                Toast.makeText(((GoogleCredentialLogin) target).activity, (String) arg, Toast.LENGTH_SHORT).show();
                return;
            case 24: {
                ChatStreamClient panel = (ChatStreamClient) target;
                synchronized (panel.listener.items) {
                    panel.listener.items.add((WeilaiItem) arg);
                }
                panel.listener.notifyDataSetChanged();
                if (panel.messageList != null && !panel.scrolling) {
                    panel.messageList.setSelection(panel.listener.getCount() - 1);
                }
                return;
            }
            case 25:
                loadResourcePack((DownloadManager) target, (WrapperDispatcher) arg);
                return;
            default: {
                StreamingTextView view = (StreamingTextView) target;
                CountDownLatch latch = view.completionLatch;
                long generation = view.generation;
                view.pushStream((String) arg);
                try {
                    // Until the text is on screen (a reset ends the wait), at most as long as syncPushStream waits.
                    for (int waited = 0; waited < 100_000 && generation == view.generation
                            && (!view.pendingChars.isEmpty() || !shown(view, (String) arg)); waited += 20) Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                latch.countDown();
            }
        }
    }

    /** Whether the view's shown text already ends with this pushed text. */
    private static boolean shown(StreamingTextView view, String text) {
        synchronized (view.renderState) {
            return view.renderState.text.toString().endsWith(text);
        }
    }

    /** Download (or copy from assets) and unpack the pack into the image cache; 100% starts the script. */
    private static void loadResourcePack(DownloadManager manager, WrapperDispatcher callback) {
        ActivityPChatPlay host = (ActivityPChatPlay) callback.target;
        try {
            String pack = host.scriptState.resourcePack;
            if (!TextUtils.isEmpty(pack)) {
                String name = Uri.parse(pack).getLastPathSegment();
                File file = manager.getDownloadFile(TextUtils.isEmpty(name) ? "pack" : name);
                boolean ok;
                if (pack.startsWith("file:///android_asset/")) {
                    manager.copyAssetFile(file, pack);
                    ok = file.exists();
                } else {
                    manager.postStatus(callback, "正在下载资源", 0);
                    ok = manager.downloadFile(pack, file, callback);
                }
                if (!ok) {
                    manager.postStatus(callback, "资源下载失败", 0);
                    return;
                }
                if (manager.unzip(file, manager.getImagesCacheDir(), callback, 90) != 0) {
                    manager.postStatus(callback, "资源解压失败", 90);
                    return;
                }
            }
            manager.postStatus(callback, "加载完成", 100);
            new Thread(new PlayTask(host, 1), "pchat_play").start();
        } finally {
            manager.started.set(false);
        }
    }
}
