/*
 * Runs one of three background jobs on its own thread, chosen by kind: an Alipay payment for kind
 * 0, an m3u8 playlist check for kind 1, and an ad ping for any other kind. The payload's type must
 * match the kind, because each branch casts it. Results leave the thread through a Handler
 * message, an EventBus post, or only a log line.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.p2p.ui.ActivityPay;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TaskThread extends Thread {
    public final Object payload;
    public final int kind;
    /**
     * This constructor ignores client and fixes kind to 2, so run() takes the ping branch with
     * adIdInfo as the query parameters.
     */
    public TaskThread(AdIdClient client, HashMap adIdInfo) {
        super();
        this.kind = 2;
        this.payload = adIdInfo;
    }

    public TaskThread(Object task, int value) {
        super();
        this.kind = value;
        this.payload = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PayActionClickListener listener = (PayActionClickListener) payload;
                ActivityPay activity = listener.activity;
                PayTask payTask = new PayTask(activity);
                String tradeNo = listener.tradeNo;
                Logger3.check(tradeNo);
                // Submits the payment order to Alipay
                Map<String, String> resultMap = payTask.payV2(tradeNo, true);

                // The payment result map goes back to the activity as a message with what set to
                // 1, sent through its backCallback handler.
                Message message = new Message();
                message.what = 1;
                message.obj = resultMap;
                activity.backCallback.sendMessage(message);
                break;
            case 1:
                DownloadTask task = (DownloadTask) payload;
                Logger3.log("icesword", "m3u8 thread loading: " + task.fileName);
                task.pendingQueue.parse(task.path);
                PlaylistParser playlist = task.pendingQueue;
                // State 2 on the freshly parsed playlist triggers a comparison with the playlist
                // saved on disk; a missing file leaves status at -1, which also sets taskStatus to
                // 2.
                if (playlist.state == 2) {
                    File waitFile = task.getPlaylistFile();
                    int status = -1;
                    if (waitFile.exists()) {
                        status = task.waitQueue.parse(waitFile.getAbsolutePath());
                    }
                    // A saved playlist that parsed with status 0 and state 2 but has more segments
                    // than the new one is deleted and replaced with a fresh parser; for example,
                    // 12 saved against 10 new segments resets it, while 10 against 12 keeps it.
                    if (status == 0 && task.waitQueue.state == 2) {
                        if (task.waitQueue.segments.size() > playlist.segments.size()) {
                            task.taskStatus = 2;
                            waitFile.delete();
                            task.waitQueue = new PlaylistParser();
                        }
                    } else {
                        task.taskStatus = 2;
                    }
                }
                // taskType becomes 2 on every path, then a JsonMessage with code 17 is posted so
                // subscribers learn the load finished.
                task.taskType = 2;
                Logger3.log("icesword", "m3u8 thread finish: " + task.fileName);
                EventBus.getDefault().post(new JsonMessage(17));
                break;
            default:
                // Pings the AdMob gen_204 endpoint with the given parameters
                Uri uri = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps");
                Uri.Builder uriBuilder = uri.buildUpon();
                Map<String, String> infoMap = (Map) payload;
                // Each map entry becomes one query parameter appended after the fixed id
                // parameter.
                Iterator<String> iterator = infoMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    uriBuilder.appendQueryParameter(key, infoMap.get(key));
                }
                String url = uriBuilder.build().toString();
                int marker = PingTags.marker;
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int responseCode = urlConnection.getResponseCode();
                        // Only 2xx codes pass silently; for example, 404 logs a warning, and
                        // nothing is retried or thrown.
                        if (responseCode < 200 || responseCode >= 300) {
                            Log.w("HttpUrlPinger", new StringBuilder(54 + String.valueOf(responseCode).length() + String.valueOf(url).length()).append("Received non-success response code ").append(responseCode).append(" from pinging URL: ").append(url).toString());
                        }
                    } finally {
                        // disconnect runs in finally, so the connection is released whether or not
                        // getResponseCode throws.
                        urlConnection.disconnect();
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    String errorMessage = e.getMessage();
                    Log.w("HttpUrlPinger", new StringBuilder(32 + String.valueOf(url).length() + String.valueOf(errorMessage).length()).append("Error while parsing ping URL: ").append(url).append(". ").append(errorMessage).toString(), e);
                } catch (IOException | RuntimeException e) {
                    String errorMessage = e.getMessage();
                    Log.w("HttpUrlPinger", new StringBuilder(27 + String.valueOf(url).length() + String.valueOf(errorMessage).length()).append("Error while pinging URL: ").append(url).append(". ").append(errorMessage).toString(), e);
                }
                int endMarker = PingTags.marker;
        }
    }
}
