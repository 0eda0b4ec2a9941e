/*
 * Holds the chat panel's views, clients and run state, and reads a streamed chat reply into the
 * instruction parser. onStreamResponse blocks while it reads the body, so it belongs on a worker
 * thread, and it feeds text to helper.feedInstructions chunk by chunk in arrival order.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The story chat panel ("weilai") of the scene player: its views, its API client and stream
 * client, and the instruction stream it runs (see {@link ExecutePlayInsTask}).
 */
public final class ChatStreamClient extends InstructionRunner {
    /**
     * Static, so one value is shared by every instance.
     */
    public static int state;

    public Activity activity;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whatever thread posts
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ChatApiClient apiClient;
    public ChatHttpClient streamClient;
    public PChatHelper helper;
    public ScriptState dataManager;
    public ChatMessageAdapter listener;
    public View view;
    public View anchorView;
    public ListView messageList;
    public EditText inputField;
    public Button sendButton;
    public Button stopButton;
    public ViewGroup bottomLayout;
    public ViewGroup contentGroup;
    public FrameLayout container;
    public RelativeLayout rootLayout;
    public ScrollAnimator callback;
    public Thread workerThread;
    /** local story card: streamed by the in-app server instead of the chat service. */
    public boolean ready;
    public String pendingText = "";
    public String branch = "";
    /**
     * volatile, so a write to these flags on one thread is seen at once on another without
     * locking.
     */
    public volatile boolean busy;
    public volatile boolean scrolling;
    public volatile boolean ended;
    public volatile CountDownLatch latch;

    /**
     * Reads the event stream ("data: {chat.completion.chunk}" lines up to "data: [DONE]") and feeds
     * each choices[0].delta.content to the instruction parser.
     */
    public final void onStreamResponse(HttpResponse response) {
        // Try-with-resources closes the reader and then the response, whether the loop ends
        // normally, at [DONE], or on an error.
        try (HttpResponse r = response;
             BufferedReader reader = new BufferedReader(new InputStreamReader(r.body.inputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("data:")) continue;
                // "data: {...}" becomes "{...}": the five-char prefix is dropped, then the space
                // trimmed.
                String data = line.substring(5).trim();
                // [DONE] ends the loop early; the try still closes the stream.
                if ("[DONE]".equals(data)) break;
                if (data.isEmpty()) continue;
                try {
                    JSONArray choices = new JSONObject(data).optJSONArray("choices");
                    JSONObject choice = choices == null ? null : choices.optJSONObject(0);
                    JSONObject delta = choice == null ? null : choice.optJSONObject("delta");
                    // A chunk missing choices, a first choice or delta yields "", which the next
                    // line skips.
                    String content = delta == null ? "" : delta.optString("content");
                    if (!TextUtils.isEmpty(content)) helper.feedInstructions(content);
                } catch (JSONException e) {
                    // A malformed chunk is logged and skipped; reading goes on with the next line.
                    Logger4.tag("PCHAT_WEILAI").warn("bad chunk: %s", data);
                }
            }
        } catch (IOException e) {
            // A read error ends the stream with a warning; text already fed stays fed.
            Logger4.tag("PCHAT_WEILAI").warn("stream broken: %s", e.getMessage());
        }
    }
}
