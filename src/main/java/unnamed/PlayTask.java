/*
 * Runs one of several actions on a play activity, chosen by the mode fixed at construction. Mode 1
 * plays the script: it steps through the host's beats, turns each into a command and executes it.
 * While doing so it blocks its own thread with sleeps, latches and monitor waits, and posts view
 * work through runOnUiThread, often as new instances in modes 2 to 5. Mode 0 builds the chat panel
 * into the host's layouts, and the other modes are single view updates. Beats share their position
 * through scriptState.beatIndex and jump targets through host.lastText.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.weilai.google.ActivityPChatLogin;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.psou.pchat.R;

/**
 * Instances are one-shot commands. The script player creates new ones in modes 2, 3, 4 and 5 and
 * posts them to the UI thread rather than touching views from its own thread.
 */
public final class PlayTask implements Runnable {
    /**
     * Branch selector for run: 0 sets up the chat panel, 1 plays the script, 2 to 6 are single
     * view updates, and any other value resets the progress bar.
     */
    public final int mode;
    public final ActivityPChatPlay host;

    /**
     * The host is the only source of state for every branch; apart from the mode, the task keeps
     * nothing of its own.
     */
    public PlayTask(ActivityPChatPlay host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Each case reloads host into the shared local variable. Case 1 blocks for long stretches and
     * waits on work it posts to the UI thread, so it is written for a worker thread. The other
     * cases touch views directly and belong on the UI thread.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The setup log receives the activity and the chat container as its two format
                // arguments.
                Object[] args = new Object[2];
                ActivityPChatPlay host = this.host;
                ChatStreamClient controller = host.chatController;
                PlayViews views = host.views;
                args[0] = host;
                // chatLayout receives the message panel and bottomLayout receives the input bar;
                // only chatLayout is null-checked before use.
                ViewGroup parent = views.chatLayout;
                args[1] = parent;
                ViewGroup dset = views.bottomLayout;

                controller.getClass();
                Log2.forTag("PCHAT_WEILAI").info("SetHost() called, activity=%s, parent=%s", args);

                // Returning here leaves every controller field as it was, so nothing below runs
                // without a chat container.
                if (parent == null) {
                    Log2.forTag("PCHAT_WEILAI").warn("SetHost() failed: activity or parent is null");
                    return;
                }

                // controller.activity is assigned first because the adapter takes its activity
                // back from the controller.
                controller.activity = host;
                Activity activity = controller.activity;
                // The adapter starts with an empty item list and becomes the controller's
                // listener. That listener is later installed as the message list's adapter.
                var adapter = new ChatMessageAdapter();

                adapter.logTag = "PCHAT_WEILAI";
                adapter.activity = activity;
                adapter.items = new ArrayList<>();
                ImageLoader.getInstance();
                controller.listener = adapter;

                // Both layouts are inflated with attachToRoot false and then added explicitly with
                // MATCH_PARENT in both directions (-1, -1). They stay GONE until mode 3 makes them
                // visible.
                LayoutInflater inflater = LayoutInflater.from(host);
                controller.view = inflater.inflate(R.layout.weilai_view_chat, parent, false);
                controller.view.setVisibility(View.GONE);
                controller.anchorView = inflater.inflate(R.layout.weilai_view_input, dset, false);
                controller.anchorView.setVisibility(View.GONE);
                var layoutParams = new ViewGroup.LayoutParams(-1, -1);
                parent.addView(controller.view, layoutParams);
                dset.addView(controller.anchorView, layoutParams);

                // The message list is looked up in the panel view, while the input field, the two
                // buttons and the option host are looked up in the input bar.
                controller.messageList = controller.view.findViewById(R.id.chat_list_view);
                controller.inputField = controller.anchorView.findViewById(R.id.chat_input_et);
                controller.sendButton = controller.anchorView.findViewById(R.id.bt_pchat_send);
                controller.stopButton = controller.anchorView.findViewById(R.id.bt_pchat_menu);
                controller.bottomLayout = controller.anchorView.findViewById(R.id.ll_pchat_option_host);

                // The loading container holds three dots that are animated together as a waiting
                // indicator.
                ViewGroup loadingContainer = controller.view.findViewById(R.id.ai_loading_container);
                controller.contentGroup = loadingContainer;
                View[] dots = {
                        loadingContainer.findViewById(R.id.dot1),
                        controller.contentGroup.findViewById(R.id.dot2),
                        controller.contentGroup.findViewById(R.id.dot3)
                };
                // Each dot pulses its alpha 0.3 → 1.0 → 0.3 over 1200 ms and repeats forever (-1
                // is infinite), restarting each cycle. A start delay of index × 200 offsets the
                // dots to 0, 200 and 400 ms, so the pulse travels along the row.
                for (int dotIndex = 0; dotIndex < dots.length; ++dotIndex) {
                    var animator = ObjectAnimator.ofFloat(dots[dotIndex], "alpha", 0.3f, 1.0f, 0.3f);
                    animator.setDuration(1200);
                    animator.setRepeatCount(-1);
                    animator.setRepeatMode(ObjectAnimator.RESTART);
                    animator.setStartDelay(dotIndex * 200);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    // Dots still waiting out their start delay begin at the animation's low value.
                    dots[dotIndex].setAlpha(0.3f);
                }

                controller.messageList.setAdapter(controller.listener);
                controller.messageList.setOnScrollListener(new ChatScrollListener(controller, 2));
                controller.sendButton.setOnClickListener(new ChatClickHandler(controller, 1));
                controller.stopButton.setOnClickListener(new ChatClickHandler(controller, 2));
                // The mask host inside the input bar starts INVISIBLE, which keeps its layout
                // space, unlike the GONE panels above.
                controller.container = controller.anchorView.findViewById(R.id.fl_mask_host);
                controller.container.setVisibility(View.INVISIBLE);

                // Each setup replaces the controller's callback with a fresh ScrollAnimator.
                controller.callback = new ScrollAnimator();

                Log2.forTag("PCHAT_WEILAI").info("SetHost() completed successfully");
                break;

            // Script player. It announces the login status and then runs loop steps. Each step
            // fetches the beat at scriptState.beatIndex, executes its command, and finishes with
            // the beat's own trailing pause.
            case 1:
                host = this.host;

                // State 4 selects the logged-in narration and any other value selects the guest
                // one. The same test decides whether the login command prompts at all.
                if (host.sceneManager.state == 4) {
                    host.showNarration("当前登录状态：已登录用户\n");
                } else host.showNarration("当前登录状态：游客\n");

                // Outcome of the current step, read at the end of the loop: 0 goes on, 1 (a goto
                // or an interrupted search) restarts from beat 0, and 3 (a missing beat) stops.
                int offsetRes = 0;
                // A restart sets step back to 0 and the increment then makes it 1, so the limit of
                // 100 counts iterations since the latest restart, not in total. Example: a goto at
                // step 40 leaves 99 further iterations.
                for (int step = 0; step < 100; ++step) {
                    Log2.forTag("PCHAT").info("[Start]PlayNextBeat");

                    ScriptState scriptState = host.scriptState;
                    CommandRequest beat = null;
                    // Running past the last beat rewinds beatIndex to 0 but leaves beat null, so
                    // this step ends the loop through offsetRes 3. A later run of mode 1 starts
                    // again from the first beat.
                    if (scriptState.beatIndex >= scriptState.beats.size()) {
                        Logger2 idx = Log2.forTag("PCAHT_SCENE");
                        idx.info("reset beat");
                        scriptState.beatIndex = 0;
                    } else {
                        Logger2 idx2 = Log2.forTag("PCAHT_SCENE");
                        idx2.info("Current Beat: %d, total:%d", scriptState.beatIndex, scriptState.beats.size());
                        JsonModel jsonModel = scriptState.beats.get(scriptState.beatIndex);

                        if (jsonModel == null) {
                            beat = null;
                            Logger2 idx3 = Log2.forTag("PCHAT_JSON");
                            idx3.error("pbWant is null");
                        } else {
                            // beatIndex advances only when conversion succeeds. A null model or a
                            // failed conversion leaves the index in place and, through the null
                            // beat, stops the loop.
                            beat = (CommandRequest) jsonModel.toCommand();

                            if (beat != null) {
                                scriptState.beatIndex++;
                            } else {
                                Logger2 idx4 = Log2.forTag("PCHAT_JSON");
                                idx4.error("PBeat ret is null");
                            }
                        }
                    }

                    if (beat != null) {
                        // Checked once per beat, so a destroyed activity stops playback at the
                        // next beat fetched; a command already in progress runs to its end.
                        if (host.isDestroyed()) {
                            Logger2 idx5 = Log2.forTag("PCAHT_SCENE");
                            idx5.error("PChat Play host destroyed.");
                            break;
                        }
                        String text;
                        // sleep is the pause after the beat's command. playTime, read below from
                        // param "time" with a default of 500, is the duration that some commands
                        // use for themselves.
                        int sleep = beat.sleepMillis;
                        String cmd = beat.cmd;
                        text = beat.text;

                        // There are three outcomes. An ignored beat is only logged. A beat runs
                        // when no jump is pending or its text is the jump target. Any other beat
                        // is skipped silently. Ignored and skipped beats also skip the trailing
                        // pause, so a jump scans forward without waiting.
                        if (beat.ignore) {
                            Logger2 idx6 = Log2.forTag("PCAHT_SCENE");
                            idx6.info("Ignore : %s", cmd);
                        } else if (TextUtils.isEmpty(host.lastText) || host.lastText.equals(text)) {
                            // a pending jump target has been reached
                            if (!TextUtils.isEmpty(host.lastText)) {
                                // Clearing the target ends the search, so the beats after it run
                                // normally.
                                host.lastText = "";
                            }
                            Logger2 idx7 = Log2.forTag("PCHAT");
                            idx7.info("PlayNextBeat: %s", cmd);

                            JSONObject param = beat.param;
                            int playTime = param.optInt("time", 500);
                            String url;
                            // finish does not stop the loop. The rest of this beat still runs, and
                            // playback continues until the destroyed check above sees the activity
                            // gone.
                            if (cmd.equals("end")) {
                                host.finish();
                            }

                            // The login command prompts only when the state is not 4, for at most
                            // three rounds. Each round shows a login/skip menu and stops on any
                            // answer other than id_ok. Otherwise it launches the login activity,
                            // blocks until the launcher is notified, and re-reads the state.
                            // Example: the user accepts twice with no login → two retry
                            // narrations; skipping the third menu ends the rounds with the guest
                            // narration.
                            if (cmd.equals("pchat_login")) {
                                int e = host.sceneManager.state;
                                if (e != 4) {
                                    for (int i1 = 0; i1 < 3; ++i1) {
                                        var menu = new ArrayList<MenuItem>();
                                        menu.add(new MenuItem("id_ok", "登录", ""));
                                        menu.add(new MenuItem("id_cancel", "跳过", ""));
                                        if (!host.runOnUiAndWait("是否登录", menu, true).equals("id_ok")) {
                                            break;
                                        }

                                        Intent intent = new Intent(host, ActivityPChatLogin.class);
                                        host.activityLauncher.launch(intent);

                                        // wait needs the monitor of activityLauncher and returns
                                        // only when other code calls notify on that same object.
                                        // An interrupt is rethrown unchecked, which ends run.
                                        synchronized (host.activityLauncher) {
                                            try {
                                                host.activityLauncher.wait();
                                            } catch (InterruptedException interruptedException) {
                                                throw new RuntimeException(interruptedException);
                                            }
                                        }

                                        e = host.sceneManager.state;
                                        if (e == 4) {
                                            break;
                                        }

                                        host.showNarration("未获取到登录信息，重试中\n");
                                    }

                                    if (e == 4) {
                                        host.showNarration("已获取登录信息\n");
                                    } else {
                                        host.showNarration("未获取到登录信息，游客模式继续\n");
                                    }
                                }
                            }

                            // goto stores next_id as the jump target and sets offsetRes 1. At the
                            // end of this step beatIndex returns to 0, so the search for the
                            // target starts from the first beat. The goto beat itself gets no
                            // trailing pause.
                            if (cmd.equals("goto")) {
                                host.lastText = param.optString("next_id");
                                offsetRes = 1;
                            } else {
                                if (cmd.equals("start")) {
                                    // start only posts mode 2, which hides the loading layout, and
                                    // does not wait for it.
                                    host.runOnUiThread(new PlayTask(host, 2));
                                } else {
                                    float minX;
                                    float y;
                                    float clampHeight;
                                    // sleep pauses for playTime (default 500 ms), on top of the
                                    // beat's own trailing pause.
                                    if (cmd.equals("sleep")) {
                                        try {
                                            TimeUnit.MILLISECONDS.sleep(playTime);
                                        } catch (InterruptedException interruptedException1) {
                                            Logger2 idx8 = Log2.forTag("PCHAT");
                                            idx8.error(interruptedException1.getLocalizedMessage());
                                        }
                                    } else if (cmd.equals("blur_bg")) {
                                        Logger2 idx9 = Log2.forTag("PCHAT");
                                        idx9.info("blur_bg");
                                        // Radius defaults to 25 and downsample to 4. Both are
                                        // floored at 1 when stored, so a radius of 0.5 becomes
                                        // 1.0.
                                        double radius = param.optDouble("radius", 25.0);
                                        double downsample = param.optDouble("downsample", 4.0);

                                        // The shared BlurManager is created lazily with
                                        // double-checked locking on the class. The values written
                                        // below stay on that shared instance for later blurs.
                                        if (BlurManager.instance == null) {
                                            synchronized (BlurManager.class) {
                                                if (BlurManager.instance == null) {
                                                    BlurManager.instance = new BlurManager();
                                                }
                                            }
                                        }

                                        var blurManager = BlurManager.instance;
                                        blurManager.radius = Math.max(1.0f, (float) radius);
                                        blurManager.downSample = Math.max(1.0f, (float) downsample);

                                        Logger2 idx10 = Log2.forTag("GaussianBlurManager");
                                        // The logged duration is the constant 500, not a value
                                        // taken from the beat.
                                        Object[] args3 = new Object[]{blurManager.radius, blurManager.downSample, 500L};
                                        idx10.info("config: radius=%.1f, downSample=%.1f, duration=%dms", args3);

                                        // The "blur" flag, default true, goes to the UI task
                                        // together with the configured manager.
                                        BlurBackgroundTask task = new BlurBackgroundTask(host, param.optBoolean("blur", true), blurManager);
                                        host.runOnUiThread(task);
                                    } else if (!cmd.equals("show_chat")) {
                                        if (cmd.equals("st_pose")) {
                                            String roleName = param.optString("role", "");
                                            text = param.optString("pose", "");
                                            Avatar role = host.scriptState.getRole(roleName);
                                            // A nonzero result from setCurrentPose is logged as an
                                            // unknown pose.
                                            int status = role.setCurrentPose(text);
                                            if (status != 0) {
                                                Logger2 idx13 = Log2.forTag("PCHAT");
                                                idx13.error("unknown pose: %s", text);
                                            }
                                        } else if (cmd.equals("st_emotion")) {
                                            // An empty emotion falls back to "base". A name
                                            // missing from poseParts leaves currentEmotion
                                            // unchanged, yet the role is shown again either way. A
                                            // role that resolves to null skips the command.
                                            String roleName = param.optString("role", "");
                                            text = param.optString("emotion", "");
                                            Avatar role2 = host.scriptState.getRole(roleName);
                                            if (role2 != null) {
                                                if (TextUtils.isEmpty(text)) {
                                                    text = "base";
                                                }
                                                if (role2.poseParts.containsKey(text)) {
                                                    role2.currentEmotion = text;
                                                }
                                                host.showRole(role2, null);
                                            }
                                        } else if (cmd.equals("show_st")) {
                                            // "role" defaults to an empty name when absent.
                                            host.showRole(host.scriptState.getRole(param.optString("role", "")), null);
                                        } else if (cmd.equals("hide_st")) {
                                            host.hideRole();
                                        } else if (cmd.equals("show_debug")) {
                                            // The debug content plays on a new thread that is not
                                            // waited for, so only the trailing pause separates it
                                            // from the next beat.
                                            JSONArray dialog = param.optJSONArray("content");
                                            Thread thread = new Thread(new ActionRunnable(0, host, dialog));
                                            thread.start();
                                        } else if (cmd.equals("show_menu")) {
                                            // Each menu entry becomes a MenuItem of next_id, title
                                            // and content, and the chosen id becomes the jump
                                            // target. Unlike goto, beatIndex is not reset, so only
                                            // later beats are searched. If none matches, the rest
                                            // are skipped and the loop ends when the script runs
                                            // out.
                                            var latch = new CountDownLatch(1);
                                            var isSync = param.optBoolean("sync", true);
                                            var menu = new ArrayList<MenuItem>();
                                            text = param.optString("title");
                                            JSONArray items = param.optJSONArray("menu");

                                            for (int i = 0; i < items.length(); ++i) {
                                                JSONObject item = items.optJSONObject(i);

                                                url = item.optString("next_id");
                                                String title = item.optString("title");
                                                String content = item.optString("content");
                                                menu.add(new MenuItem(url, title, content));
                                            }

                                            host.lastText = host.runOnUiAndWait(text, menu, isSync);
                                        } else if (!cmd.equals("move_to")) {
                                            if (cmd.equals("show_narration")) {
                                                host.playNarration(playTime, param);
                                            } else if (cmd.equals("load_scene")) {
                                                // The break leaves the for loop directly, skipping
                                                // this beat's trailing pause and the offsetRes
                                                // handling.
                                                LoadSceneTask task = new LoadSceneTask(host, param, 0);
                                                host.runOnUiThread(task);
                                                // loading a scene ends this loop
                                                break;
                                            } else if (cmd.equals("show_mask")) {
                                                // Nothing else holds this latch, so await returns
                                                // after playTime unless interrupted. It serves as a
                                                // timed pause while mode 4 fades the mask in.
                                                CountDownLatch latch = new CountDownLatch(1);
                                                host.runOnUiThread(new PlayTask(host, 4));

                                                try {
                                                    latch.await(playTime, TimeUnit.MILLISECONDS);
                                                } catch (InterruptedException interruptedException2) {
                                                    Logger2 idx15 = Log2.forTag("PCHAT");
                                                    idx15.error(interruptedException2.getLocalizedMessage());
                                                }
                                            } else if (cmd.equals("hide_mask")) {
                                                // Same timed pause while mode 5 fades the mask out.
                                                CountDownLatch latch = new CountDownLatch(1);
                                                host.runOnUiThread(new PlayTask(host, 5));

                                                try {
                                                    latch.await(playTime, TimeUnit.MILLISECONDS);
                                                } catch (InterruptedException interruptedException3) {
                                                    Logger2 idx16 = Log2.forTag("PCHAT");
                                                    idx16.error(interruptedException3.getLocalizedMessage());
                                                }
                                            } else if (cmd.equals("test_play")) {
                                                // nothing to do
                                            } else if (cmd.equals("load_bg")) {
                                                String bgName = param.optString("name", "default");
                                                PathNameInfo pathNameInfo = host.scriptState.backgrounds.get(bgName);
                                                url = pathNameInfo.path;

                                                if (!TextUtils.isEmpty(url)) {
                                                    if (!url.startsWith("file://")) {
                                                        DownloadManager downloadManager = DownloadManager.getInstance(host);
                                                        File cacheDir = downloadManager.getImagesCacheDir();
                                                        File imageFile = new File(cacheDir, url);

                                                        url = imageFile.getAbsolutePath();
                                                    }

                                                    Logger2 idx17 = Log2.forTag("PCHAT");
                                                    idx17.info("loadBG: %s", url);
                                                    CountDownLatch latch = new CountDownLatch(1);
                                                    // SignalTask is built around the latch and handed to
                                                    // the UI task. The wait is capped at 10 seconds, so
                                                    // the script goes on even if nothing reports back.
                                                    var listener = new SignalTask(latch, 1);
                                                    var task = new LoadBackgroundTask(host, url, listener, 2);
                                                    host.runOnUiThread(task);

                                                    try {
                                                        latch.await(10, TimeUnit.SECONDS);
                                                    } catch (InterruptedException e2) {
                                                        Log2.forTag("PCHAT").exception(e2);
                                                    }
                                                }
                                            } else if (cmd.equals("show_dlg")) {
                                                // Without content the command only logs an error.
                                                // Otherwise each non-empty line is shown in turn and
                                                // held for "time" ms, but only when that exceeds
                                                // 100. Example: three lines at 500 ms give about 1.5
                                                // s before the dialog hides; at 100 ms they pass
                                                // with no pause.
                                                JSONArray dialog = param.optJSONArray("content");
                                                if (dialog == null) {
                                                    Logger2 idx18 = Log2.forTag("PCHAT");
                                                    idx18.error("ShowDlg Error. no content.");
                                                } else {
                                                    int timePerLine = param.optInt("time", 500);

                                                    Logger2 idx19 = Log2.forTag("PCHAT");
                                                    idx19.info("start ShowDlg:%d", dialog.length());
                                                    for (int dia34 = 0; dia34 < dialog.length(); ++dia34) {
                                                        String contentPart = dialog.optString(dia34);

                                                        if (!TextUtils.isEmpty(contentPart)) {
                                                            host.showDialogText(contentPart);

                                                            if (timePerLine > 100) {
                                                                try {
                                                                    Thread.sleep(timePerLine);
                                                                } catch (InterruptedException interruptedException) {
                                                                    // An interrupt here leaves run entirely, skipping
                                                                    // hideDialog and the loop's final log.
                                                                    Logger2.logException(interruptedException);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }

                                                    host.hideDialog();
                                                    Log2.forTag("PCHAT").info("end ShowDlg");
                                                }
                                            } else if (cmd.equals("show_st_dlg")) {
                                                // A role that resolves to null skips the command.
                                                // Otherwise a thread named "play dialog" is built
                                                // around DialogQueueTask, which holds the latch, and
                                                // handed unstarted to RoleDialogTask on the UI
                                                // thread.
                                                text = param.optString("role", "");
                                                Avatar avatar = host.scriptState.getRole(text);
                                                JSONArray content = param.optJSONArray("content");
                                                CountDownLatch latch = new CountDownLatch(1);

                                                if (avatar != null) {
                                                    Runnable dialogQueueTask = new DialogQueueTask(host, content, playTime, latch);
                                                    Thread thread = new Thread(dialogQueueTask);
                                                    thread.setName("play dialog");
                                                    host.runOnUiThread(new RoleDialogTask(host, avatar, thread, 0));

                                                    try {
                                                        // The wait is capped at playTime per content line
                                                        // plus 5600 ms. Example: 4 lines at 500 ms allow
                                                        // 7600 ms, and missing content allows 5600 ms. The
                                                        // dialog then hides, a fixed 500 ms pause follows,
                                                        // and the role hides.
                                                        latch.await(playTime * (content != null ? content.length() : 0L) + 5600L, TimeUnit.MILLISECONDS);
                                                    } catch (InterruptedException interruptedException4) {
                                                        Logger2 idx21 = Log2.forTag("PCHAT");
                                                        idx21.error(interruptedException4.getLocalizedMessage());
                                                    }

                                                    Log2.forTag("PCHAT").info("Finish Show Dialogs");
                                                    host.hideDialog();

                                                    try {
                                                        TimeUnit.MILLISECONDS.sleep(500L);
                                                    } catch (InterruptedException interruptedException4) {
                                                        Logger2.logException(interruptedException4);
                                                        return;
                                                    }

                                                    host.hideRole();
                                                }
                                            } else if (cmd.equals("pchat_get_ins")) {
                                                // Sends a POST to getInsUrl whose JSON body holds a
                                                // fixed username plus this beat's whole param
                                                // object. It then blocks on the latch handed to the
                                                // PChatHelper callback (mode 4) for at most 3000
                                                // seconds.
                                                CountDownLatch latch = new CountDownLatch(1);
                                                ChatHttpClient client = host.httpClient;
                                                ChatApiClient pchatApi = host.apiConfig;
                                                pchatApi.getClass();
                                                MediaType type = MediaTypes.parse("application/json; charset=utf-8");
                                                JSONObject jsonObject = new JSONObject();
                                                try {
                                                    jsonObject.put("username", "admin");
                                                    jsonObject.put("param", param);
                                                } catch (JSONException jsonException) {
                                                    Logger2.logException(jsonException);
                                                    return;
                                                }
                                                String body = jsonObject.toString();
                                                RequestBody create = CommonUtils.createRequestBody(body, type);
                                                RequestBuilder builder = new RequestBuilder();
                                                builder.url(pchatApi.getInsUrl);
                                                builder.method("POST", create);
                                                ChatHttpRequest request = new ChatHttpRequest(builder);
                                                client.getClass();
                                                HttpCall call = new HttpCall(client, request);
                                                var loggingCallback = new PChatHelper(4, host, latch);
                                                call.enqueue(loggingCallback);

                                                try {
                                                    latch.await(3000, TimeUnit.SECONDS);
                                                } catch (InterruptedException interruptedException4) {
                                                    // Restoring the interrupt flag makes the beat's
                                                    // trailing pause, if over 100 ms, throw at once and
                                                    // end run.
                                                    Thread.currentThread().interrupt();
                                                    Logger2 idx24 = Log2.forTag("PCHAT");
                                                    idx24.error(interruptedException4.getLocalizedMessage());
                                                }
                                            } else if (cmd.equals("pchat_stream_ins")) {
                                                // Sends a fixed set of fields, not the beat's param,
                                                // to feedUrl, using the same callback mode and wait
                                                // as the command above.
                                                CountDownLatch latch = new CountDownLatch(1);
                                                ChatHttpClient client = host.httpClient;
                                                ChatApiClient pchatApi = host.apiConfig;
                                                pchatApi.getClass();
                                                MediaType type = MediaTypes.parse("application/json; charset=utf-8");
                                                JSONObject jsonObject = new JSONObject();

                                                try {
                                                    jsonObject.put("username", "admin");
                                                    jsonObject.put("pchat_id", "psou_news_01_test");
                                                    jsonObject.put("model", "pchat_feed");
                                                    jsonObject.put("task", "pchat_search_feed");
                                                } catch (JSONException jsonException) {
                                                    Logger2.logException(jsonException);
                                                    return;
                                                }

                                                String body = jsonObject.toString();
                                                RequestBody create = CommonUtils.createRequestBody(body, type);
                                                RequestBuilder builder = new RequestBuilder();
                                                builder.url(pchatApi.feedUrl);
                                                builder.method("POST", create);

                                                ChatHttpRequest request = new ChatHttpRequest(builder);
                                                client.getClass();
                                                HttpCall call = new HttpCall(client, request);
                                                var loggingCallback = new PChatHelper(4, host, latch);
                                                call.enqueue(loggingCallback);

                                                try {
                                                    latch.await(3000, TimeUnit.SECONDS);
                                                } catch (InterruptedException interruptedException4) {
                                                    Thread.currentThread().interrupt();
                                                    Logger2 idx24 = Log2.forTag("PCHAT");
                                                    idx24.error(interruptedException4.getLocalizedMessage());
                                                }
                                            } else if (cmd.equals("pchat_search")) {
                                                // Sends fixed fields to searchUrl with callback mode
                                                // 2. Unlike the two requests above, an interrupt
                                                // here also sets offsetRes 1, so the script restarts
                                                // instead of ending at the pause.
                                                var latch = new CountDownLatch(1);
                                                ChatHttpClient client = host.httpClient;
                                                ChatApiClient pchatApi = host.apiConfig;

                                                pchatApi.getClass();

                                                var jsonMedia = MediaTypes.parse("application/json; charset=utf-8");
                                                var reqJson = new JSONObject();

                                                try {
                                                    reqJson.put("username", "admin");
                                                    reqJson.put("pchat_id", "psou_news_01_test");
                                                    reqJson.put("model", "pchat_search");
                                                    reqJson.put("task", "pchat_search_news");
                                                } catch (JSONException jsonException) {
                                                    Logger2.logException(jsonException);
                                                    return;
                                                }

                                                var reqBody = CommonUtils.createRequestBody(reqJson.toString(), jsonMedia);
                                                var builder = new RequestBuilder();
                                                builder.url(pchatApi.searchUrl);
                                                builder.method("POST", reqBody);

                                                var request = new ChatHttpRequest(builder);
                                                client.getClass();

                                                var call = new HttpCall(client, request);
                                                var callback = new PChatHelper(2, host, latch);

                                                call.enqueue(callback);

                                                try {
                                                    latch.await(3000, TimeUnit.SECONDS);
                                                } catch (InterruptedException e) {
                                                    Thread.currentThread().interrupt();
                                                    Log2.forTag("PCHAT").error(e.getLocalizedMessage());
                                                    offsetRes = 1;
                                                }
                                            } else {
                                                // An unrecognised command is logged and still gets
                                                // the trailing pause.
                                                Logger2 idx = Log2.forTag("PCHAT");
                                                idx.error("unknown cmd :%s", cmd);
                                            }
                                        } else {
                                            // xy must be an array of exactly two percentages.
                                            // Otherwise continue moves straight to the next beat,
                                            // skipping the trailing pause.
                                            JSONArray xy = param.optJSONArray("xy");

                                            if (xy == null || xy.length() != 2) {
                                                continue;
                                            }

                                            int x = xy.optInt(0, 0);
                                            int y2 = xy.optInt(1, 0);
                                            boolean sync = param.optBoolean("sync", true);

                                            CountDownLatch latch = new CountDownLatch(1);
                                            long duration2 = playTime;
                                            MoveWaiter callback = new MoveWaiter(sync, latch);
                                            // The percentages become ratios, clamped to 0..1 after
                                            // logging, and map inversely onto the host's
                                            // translation range: 0 gives the maximum and 1 the
                                            // minimum. Example: xy [25, 50] with an X range of
                                            // -100..100 gives x = 100 − 200 × 0.25 = 50; with a Y
                                            // range of -50..50 it gives y = 50 − 100 × 0.5 = 0.
                                            float ratioX = x / 100.0f;
                                            float ratioY = y2 / 100.0f;
                                            Logger2 idx11 = Log2.forTag("PCHAT");
                                            Object[] args2 = new Object[]{ratioX, ratioY};
                                            idx11.info("moveToRatio: %f, %f", args2);
                                            ratioX = Math.max(0.0f, Math.min(1.0f, ratioX));
                                            ratioY = Math.max(0.0f, Math.min(1.0f, ratioY));
                                            float maxX = host.maxTranslationX;
                                            minX = host.minTranslationX;
                                            float maxY = host.maxTranslationY;
                                            y = maxY - (maxY - host.minTranslationY) * ratioY;
                                            float targetX = Math.max(minX, Math.min(maxX, maxX - (maxX - minX) * ratioX));
                                            // The final clamps keep both targets inside the host's
                                            // limits. The log shows them truncated to int, while
                                            // the move task receives the float values.
                                            clampHeight = Math.max(host.minTranslationY, Math.min(host.maxTranslationY, y));
                                            args = new Object[]{(int) targetX, (int) clampHeight, duration2};
                                            Logger2 idx14 = Log2.forTag("PCHAT");
                                            idx14.info("moveTo: %d,%d, time: %d", args);
                                            MoveToTask moveAction = new MoveToTask(host, duration2, targetX, clampHeight, callback);
                                            host.runOnUiThread(moveAction);
                                            // With sync (default true) the thread waits at most
                                            // the move's duration on the latch held by MoveWaiter.
                                            // With sync false the script continues while the move
                                            // runs.
                                            if (sync) {
                                                try {
                                                    latch.await(duration2, TimeUnit.MILLISECONDS);
                                                } catch (InterruptedException interruptedException4) {
                                                    Log2.forTag("PCHAT").error(interruptedException4.getLocalizedMessage());
                                                }
                                            }
                                        }
                                    } else {
                                        Logger2 idx12 = Log2.forTag("PCHAT");

                                        idx12.info("show_chat");
                                        // The story card and the "local" flag (default false) are
                                        // handed to the chat controller, and mode 3 is posted to
                                        // show the chat views. A fresh latch is then set on the
                                        // controller and awaited with no timeout, so the script
                                        // stays here until other code counts it down. An interrupt
                                        // ends run.
                                        String storyCard = param.optString("story_card", "");
                                        host.chatController.ready = param.optBoolean("local", false);
                                        ChatStreamClient chat = host.chatController;
                                        chat.pendingText = storyCard;
                                        host.runOnUiThread(new PlayTask(host, 3));

                                        ChatStreamClient chat3 = host.chatController;
                                        chat3.getClass();
                                        CountDownLatch latch = chat3.latch = new CountDownLatch(1);
                                        try {
                                            latch.await();
                                        } catch (InterruptedException interruptedException4) {
                                            Logger2.logException(interruptedException4);
                                            return;
                                        }
                                    }
                                }

                                // an interrupted search restarts the script without the beat's pause
                                if (offsetRes != 1) {
                                    Logger2 idx21 = Log2.forTag("PCHAT");
                                    String string = "%s finish, sleep :%d";
                                    Object[] thdx = new Object[]{cmd, sleep};
                                    idx21.info(string, thdx);

                                    // Trailing pauses of 100 ms or less are skipped: a sleep of 80
                                    // gives no pause, while 150 gives 150 ms.
                                    if (sleep > 100) {
                                        try {
                                            TimeUnit.MILLISECONDS.sleep(sleep);
                                        } catch (InterruptedException interruptedException7) {
                                            Logger2.logException(interruptedException7);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Setting offsetRes 3 makes the check below end the loop.
                        Log2.forTag("PCAHT_SCENE").info("beat is null,return ");
                        offsetRes = 3;
                    }
                    // Value 1 rewinds both beatIndex and step; any other nonzero value stops.
                    // offsetRes is cleared afterwards so each step starts at 0.
                    if (offsetRes == 1) {
                        ScriptState scriptState2 = host.scriptState;
                        scriptState2.getClass();
                        Logger2 idx22 = Log2.forTag("PCAHT_SCENE");
                        idx22.info("reset beat");
                        scriptState2.beatIndex = 0;
                        step = 0;
                    } else if (offsetRes != 0) {
                        break;
                    }
                    offsetRes = 0;
                }
                // Reached after the step limit, a null beat, a scene load or a destroyed host; the
                // interrupt paths that return never log this.
                Log2.forTag("PCHAT").info("Loop Finish");
                break;
            // Mode 2 hides the loading layout when it exists, using INVISIBLE so its space is
            // kept.
            case 2:
                host = this.host;
                Log2.forTag("PCHAT").info("HideLoading:%d", 0);
                View loading = host.views.loadingLayout;
                if (loading != null) {
                    loading.setVisibility(View.INVISIBLE);
                }
                break;
            // Mode 3 shows the panel and input bar that mode 0 inflated, so mode 0 must have run
            // first. The action task is posted to the send button's queue and runs after this
            // pass.
            case 3:
                host = this.host;
                final ChatStreamClient chat = host.chatController;
                chat.view.setVisibility(View.VISIBLE);
                chat.sendButton.post(new ChatViewActionTask(chat, 0));
                host.chatController.anchorView.setVisibility(View.VISIBLE);
                break;
            // Modes 4 and 5 fade the mask in and out with no completion listener; the script
            // spaces them with timed latch waits instead.
            case 4:
                host = this.host;
                final View cw = host.views.maskLayout;
                host.fadeViewDefault(cw, null, true);
                break;
            case 5:
                host = this.host;
                host.fadeViewDefault(host.views.maskLayout, null, false);
                break;
            // Mode 6 clears the dialog and the role in one UI step.
            case 6:
                host = this.host;
                host.hideDialog();
                host.hideRole();
                break;
            // Any other mode resets the loading progress to 0 out of 100.
            default:
                host = this.host;
                host.loadingView.setProgress(0, 100);
        }
    }
}
