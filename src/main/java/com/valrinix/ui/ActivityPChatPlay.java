/*
 * Runs a full-screen story player that shows narration, dialogue and character portraits. onCreate
 * inflates the layout and posts run() to bind the views. loadScene then fetches a scene from
 * assets or by POST, and onSceneLoaded parses it into scriptState before preloading images or
 * starting the resource download. Streamed text passed to processStream is cut into tagged
 * instructions, which executePlayIns turns into narration, dialogue and portrait changes. Many
 * display methods post UI work with runOnUiThread or View.post and then block on a CountDownLatch
 * until that work counts down or a timeout passes. The shared state lives in views, currentRole,
 * scriptState and insBuffer.
 */
package com.valrinix.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.LongAdder;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.AttachInsetsListener;
import unnamed.Avatar;
import unnamed.BackPressCallback;
import unnamed.ByteArrayPool;
import unnamed.CacheClearTask;
import unnamed.CallbackTask;
import unnamed.ChatStreamClient;
import unnamed.ClientSetup;
import unnamed.CommonUtils;
import unnamed.ComponentActivityRef;
import unnamed.CryptoUtil;
import unnamed.DispatchAdapter;
import unnamed.ProgressUpdateTask;
import unnamed.DispatchTask;
import unnamed.ViewPostTask;
import unnamed.DownloadManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.FadeTask;
import unnamed.FileUtils;
import unnamed.HttpCall;
import unnamed.ChatHttpClient;
import unnamed.ChatHttpRequest;
import unnamed.ImageLayoutUpdater;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.LayoutListener;
import unnamed.Logger2;
import unnamed.Logger4;
import unnamed.MediaType;
import unnamed.MediaTypeCompanion;
import unnamed.MediaTypes;
import unnamed.NarrationTask;
import unnamed.PChatCallbackHub;
import unnamed.ChatApiClient;
import unnamed.PChatHelper;
import unnamed.PlayAnimationRunnable;
import unnamed.PlayInstruction;
import unnamed.PlayTask;
import unnamed.PlayViews;
import unnamed.PlaybackTask;
import unnamed.PlayerUiUpdateTask;
import unnamed.PreloadCallback;
import unnamed.ProgressView;
import unnamed.RequestBodies;
import unnamed.RequestBody;
import unnamed.RequestBodyCompanion;
import unnamed.RequestBuilder;
import unnamed.ActivityResultLauncher;
import unnamed.ResultContract;
import unnamed.RoleDialogTask;
import unnamed.RoleImageTask;
import unnamed.ScriptState;
import unnamed.SceneTask;
import unnamed.DragManager;
import unnamed.SignalTask;
import unnamed.StreamProgressListener;
import unnamed.ThreadChecks;
import unnamed.UiCallTask;
import unnamed.ViewRegistry;
import unnamed.ViewTouchListener;
import unnamed.WindowInsetsApplier;
import unnamed.WrapperDispatcher;

import vip.psou.pchat.R;

/**
 * 全屏剧情播放页：加载场景后，按流式 &lt;pchat_ins&gt; 指令显示旁白、对话和立绘。
 */
public class ActivityPChatPlay extends ComponentActivityRef implements Runnable {

    /**
     * Holds every view that run() binds. Any method that reads a view from here must run after
     * run() has executed.
     */
    public final PlayViews views = new PlayViews();

    /**
     * Singleton from ClientSetup.getInstance(), assigned in onCreate and not used again in this
     * class.
     */
    public ClientSetup sceneManager;
    /**
     * Stays "main" unless the launching Intent carries a non-empty "scene" extra.
     */
    public String sceneName = "main";
    /**
     * Panning bounds for the background image, recomputed by every showBackground call. The min
     * values can be negative when the image is larger than its container. When the image is
     * smaller along an axis, min and max hold the same value so that axis is fixed.
     */
    public float minTranslationX;
    public float maxTranslationX;
    public float minTranslationY;
    public float maxTranslationY;

    public ViewGroup rootView;
    public ActivityResultLauncher activityLauncher;

    public ChatHttpClient httpClient;
    public ImageLoader imageLoader;
    public ProgressView loadingView;
    /**
     * Portrait currently on screen, stored as a copy so later changes to the script's Avatar do
     * not alter it. It starts as an empty Avatar and hideRole sets it to null, which forces the
     * next showRole into the new-role branch.
     */
    public Avatar currentRole = new Avatar();
    public String lastText = "";
    public final ChatApiClient apiConfig = new ChatApiClient();

    /**
     * Replaced by a fresh instance on every onSceneLoaded, so role lookups always read the most
     * recently loaded scene.
     */
    public ScriptState scriptState = new ScriptState();
    /**
     * Static, so the value persists across instances of this activity. It keeps its old value when
     * an Intent carries no usable "scene" extra.
     */
    public static boolean isLocalScene;

    /**
     * Holds an instruction that has started but not yet been closed. When non-empty it begins with
     * "<pchat_ins>". It is replaced by a new builder after every executed instruction.
     */
    public StringBuilder insBuffer = new StringBuilder();
    public long lastActionTime = 0L;
    /**
     * Created in run(), not in onCreate. onSceneLoaded writes into it, so it is null until the
     * posted run() has executed.
     */
    public ChatStreamClient chatController;

    /**
     * The setup order matters: initClients must run before httpClient is read from apiConfig.
     * rootView.post(this) defers view binding until the root view is attached.
     * registerForActivityResult has to be called here, because AndroidX rejects registration once
     * the activity is started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init();

        sceneManager = ClientSetup.getInstance();

        apiConfig.initClients();
        this.httpClient = apiConfig.httpClient;

        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.pchat_activity_location_fullst, null);
        setContentView(rootView);

        // run() executes later on the main thread, after onCreate returns. Code in the rest of
        // onCreate must not touch views fields.
        rootView.post(this);

        // 通过 Intent 传递
        Bundle bundle = getIntent().getExtras();
        // A missing or empty "scene" extra leaves both sceneName and the static isLocalScene as
        // they were. When "local" is absent but "scene" is present, the scene counts as local
        // because of the default true.
        if (bundle != null) {
            String data = bundle.getString("scene");
            if(!TextUtils.isEmpty(data)){
                isLocalScene = bundle.getBoolean("local",true);
                Logger4.of("PCHAT").debug(data);
                this.sceneName = data;
            }
        }

        InsetsListener insetsListener = new InsetsListener(9);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        InsetsHelper.setInsetsListener(rootView, insetsListener);

        // 注册返回拦截
        BackPressCallback onBackInvokedCallback = new BackPressCallback(this, 2);
        activityLauncher = registerForActivityResult(
                new ResultContract(), new CallbackTask(this, 2));
        // 使用 OnBackPressedDispatcher 注册
        getOnBackPressedDispatcher().addCallback(this, onBackInvokedCallback);
    }

    /**
     * Cancels any resource download still in progress, waits briefly for it, then always queues
     * DispatchTask on the download executor. It then empties the in-memory image caches and starts
     * CacheClearTask on its own thread, so the main thread does not run that task.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        DownloadManager pu = DownloadManager.getInstance(this);
        // The download is cancelled in two ways: the cancelled flag is set, and the in-flight
        // HttpCall is cancelled unless it is already cancelled.
        if (pu.started.get()) {
            if (pu.started.get()) {
                pu.cancelled = true;
                HttpCall call = pu.currentCall;
                if (call != null && !call.canceled) {
                    call.cancel();
                }
            }
            Future future = (Future) pu.lastResult.get();
            if (future != null) {
                // Timeout, cancellation and task failure are all swallowed, so destruction always
                // continues after at most about one second.
                try {
                    // 最多等待正在运行的任务一秒
                    future.get(1L, TimeUnit.SECONDS);
                } catch (Throwable e) {}
            }
        }
        // This runs whether or not a download was in progress.
        pu.executor.execute(new DispatchTask(pu, 16));

        // 清理图片内存缓存
        Context applicationContext = getApplicationContext();
        Glide glide = Glide.a(applicationContext.getApplicationContext());
        // The cache trims that follow are guarded by a main-thread assertion, so onDestroy is
        // expected to run on the main thread, as Android lifecycle callbacks do.
        ThreadChecks.assertMainThread();
        glide.c_2.trimToSize(0L);
        glide.b.clearMemory();
        ByteArrayPool arrayPool = glide.p;
        // The array pool is trimmed inside its own monitor, unlike the two calls above it.
        synchronized (arrayPool) {
            arrayPool.evictToSize(0);
        }
        Logger4.of("PCHAT_DB").debug("%s", "内存缓存已清除");
        new Thread(new CacheClearTask(applicationContext, 0)).start();
    }

    /**
     * 加载场景：本地场景从 assets 读取并解码，否则以 POST 请求向服务器获取。
     *
     * @param sceneName 场景名
     * @param isLocal   是否从本地加载
     */
    public final void loadScene(String sceneName, boolean isLocal) {
        // The loading message and the reset of the narration text happen before either branch
        // runs. Example: for a local scene "main" the asset read is "pchat/scene/main.o". For a
        // remote scene the request body is {"scene":"main"}.
        Logger4.of("PCHAT").debug("[LoadScene]Start Play");
        showLoadingMessage("正在加载场景");
        new Thread(new PlayTask(this,6)).start();

        ((StreamingTextView)views.narrationText).reset();


        if (isLocal) {
            Logger4.of("PCHAT").debug("[LoadScene]load from local:%s", sceneName);
            String fileName = "pchat/scene/" + sceneName + ".o";
            // onSceneLoaded runs on the calling thread here. The remote branch instead reaches it
            // through handleSceneResponse and a post to the root view.
            String json = CryptoUtil.decode(FileUtils.readAssetAsString(getApplication(), fileName));
            try {
                JSONObject obj = new JSONObject(json);
                onSceneLoaded(obj);
            } catch (JSONException e) {
                // A malformed local scene is only logged, so the loading message stays on screen
                // with nothing after it.
                Logger2.logException(e);
            }
        } else {
            showLoadingMessage("开始加载");
            ChatHttpClient cli = this.httpClient;
            ChatApiClient playCli = this.apiConfig;


            MediaTypeCompanion type = MediaType.companion;
            MediaType JSON = MediaTypes.parse("application/json; charset=utf-8");

            JSONObject jo = new JSONObject();
            try {
                jo.put("scene", sceneName);
            } catch (JSONException e) {
                Logger2.logException(e);
                // If building the body fails, the method returns before any request is sent.
                return;
            }

            String str = jo.toString();
            RequestBodyCompanion er = RequestBodies.companion;
            RequestBody rb = CommonUtils.createRequestBody(str, JSON);

            RequestBuilder pc = new RequestBuilder();
            pc.url(playCli.playUrl);
            pc.method("POST", rb);
            ChatHttpRequest request = new ChatHttpRequest(pc);

            HttpCall call = new HttpCall(cli, request);
            DispatchAdapter c2 = new DispatchAdapter(this, 5);
            // enqueue returns at once. The response reaches DispatchAdapter, and the scene is not
            // loaded by the time loadScene returns.
            call.enqueue(c2);
        }

    }

    /**
     * 场景数据加载完成后的回调。
     * 解析场景数据；非本地场景先预加载场景中的所有图片，本地场景直接调用 {@link #loadResources()}。
     *
     * @param scene 场景数据JSON对象。
     */
    public final void onSceneLoaded(JSONObject scene) {
        // Depends on run() having created chatController. Remote scenes first download every image
        // URL in the script. Local scenes go straight to loadResources.
        Logger4.of("PCHAT").debug("OnSceneLoad");

        scriptState = new ScriptState();
        scriptState.parse(scene);

        // The stream client is given the same ScriptState that this activity reads roles from, so
        // both work from the same scene data.
        chatController.dataManager = scriptState;

        if (!isLocalScene) {
            // 启动预加载
            ArrayList<String> images = new ArrayList<>();
            images.addAll(scriptState.imageUrls);

            PChatCallbackHub caller = new PChatCallbackHub(this, 5);
            int totalCount = images.size();
            AtomicInteger successCount = new AtomicInteger(0);
            AtomicInteger failedCount = new AtomicInteger(0);
            // With no images, PreloadCallback is never created. Calling onLoadProgress(0, 0)
            // directly lets the caller continue as if a preload of zero items had finished.
            if (images.isEmpty()) {
                // 如果没有图片需要加载，直接回调
                caller.onLoadProgress(0, 0);
                return;
            }

            // Each URL gets its own request for a File target. All callbacks share the two atomic
            // counters and totalCount, so together they can tell when successes plus failures
            // reach the total.
            for (String imgUrl : images) {
                ImageRequestManager ri = Glide.c(getApplicationContext());
                ImageRequestBuilder jt = new ImageRequestBuilder(
                        ri.glide,
                        ri,
                        File.class,
                        ri.context
                );

                // 以文件形式下载，并通过 PreloadCallback 统计成功与失败数
                jt.apply(ImageRequestManager.downloadOptions).load(imgUrl).into(
                        new PreloadCallback(imgUrl, successCount, failedCount, caller, totalCount)
                );
            }
        } else {
            loadResources();
        }
    }

    /**
     * 解析从服务器加载场景的请求响应。
     * <p>检查返回码 {@code ret}，从 {@code scene} 字段提取场景数据，并在根视图上投递后续处理。</p>
     *
     * @param resp 从服务器获取的原始JSON字符串。
     */
    public final void handleSceneResponse(String resp) {
        // org.json's optInt returns 0 when "ret" is missing, so a response without "ret" is
        // treated as success. Only a non-zero value takes the failure path.
        try {
            JSONObject obj = new JSONObject(resp);
            // 1. 检查返回码
            int ret = obj.optInt("ret");
            if (ret != 0) {
                Logger4.of("PCHAT").error("Scene Load failed 1.");
                showNarration("当前场景加载失败02。请关闭。");
                return;
            }

            JSONObject scene = obj.optJSONObject("scene");
            if (scene == null) {
                showNarration("当前场景加载失败02。请返回。");
                return;
            }

            // Posting to rootView moves scene handling onto the main thread, whichever thread
            // delivered the HTTP response.
            rootView.post(new SceneTask(this, scene,1));

        } catch (JSONException e) {
            // Unparseable responses are only logged, and no narration message is shown for them.
            Logger4.of("PCHAT").error(e.getLocalizedMessage());
        }
    }

    /**
     * 显示加载进度并启动资源下载任务；任务已在运行时忽略本次调用。
     */
    public final void loadResources() {
        // The loading view is shown and PlayTask is posted before the single-run check, so both
        // still happen on a call that is then ignored.
        loadingView.show();

        runOnUiThread(new PlayTask(this,7));

        showLoadingStep(0, "开始加载资源");

        DownloadManager pu = DownloadManager.getInstance(this);
        WrapperDispatcher callback = new WrapperDispatcher(this,4);

        // compareAndSet lets only one caller start a download. The flag is not cleared in this
        // class.
        boolean b = pu.started.compareAndSet(false, true);
        if (!b) {
            Logger4.of("PCHAT_DB").warn("Task is already running, ignored.");
            return;
        }
        // cancelled must be reset before submit: a previous onDestroy may have left it true, and
        // the new task would otherwise stop at once.
        pu.cancelled = false;
        Future<?> future = pu.executor.submit(new ActionRunnable(25, pu, callback));
        // The future is stored so that onDestroy can wait up to a second for this task.
        pu.lastResult.set(future);
    }

    /**
     * 处理流式返回的文本片段，将 &lt;pchat_ins&gt;...&lt;/pchat_ins&gt; 之间的内容缓存，
     * 拼出完整指令后交给 {@link #executePlayIns(String)} 执行。
     *
     * @param resp 本次收到的文本片段。
     */
    public final void processStream(String resp) {
        // Input comes in arbitrary chunks. split with a limit of 2 splits only at the first tag,
        // and the method recurses on the rest of the chunk. Example: "<pchat_ins>abc" with an
        // empty buffer appends the opening tag, skips the empty part before it, and buffers "abc".
        // The next chunk "def</pchat_ins>" completes "<pchat_ins>abcdef</pchat_ins>", which is
        // executed, and the empty remainder ends the recursion.
        if (TextUtils.isEmpty(resp)) return;
        Logger4.of("PCHAT").debug("ProcessPChatStream: %s", resp);
        String s = insBuffer.toString();
        // This branch handles chunks with no closing tag. Text is buffered only while an
        // instruction is open. Text outside an instruction is logged and dropped.
        if (!resp.contains("</pchat_ins>")) {
            if (resp.contains("<pchat_ins>")) {
                String[] split = resp.split("<pchat_ins>", 2);
                // A new opening tag arrives while the previous instruction is still unclosed. The
                // buffered text is handed to executePlayIns as it is, and the text after the new
                // tag is processed with an empty buffer.
                if (s.startsWith("<pchat_ins>")) {
                    insBuffer.append(split[0]);
                    String instruction = insBuffer.toString();
                    executePlayIns(instruction);
                    insBuffer = new StringBuilder();
                    processStream(split[1]);
                    return;
                }
                // The opening tag is buffered first, so the recursive calls see an open
                // instruction and append to it.
                if (TextUtils.isEmpty(s)) {
                    insBuffer.append("<pchat_ins>");
                    processStream(split[0]);
                    processStream(split[1]);
                    return;
                }
                Logger4.of("PCHAT").warn("ProcessPChatStream error 2");
            } else {
                if (s.startsWith("<pchat_ins>")) {
                    insBuffer.append(resp);
                } else {
                    Logger4.of("PCHAT").warn("error content: %s, buf: %s", resp, s);
                }
            }
        } else {
            // The closing tag is used as a regular-expression split pattern, so Pattern.quote
            // makes it match literally.
            String[] split = resp.split(Pattern.quote("</pchat_ins>"), 2);
            // An open instruction is completed with the text before the closing tag. A non-empty
            // buffer that does not start with the opening tag is logged, and the rest of the chunk
            // is dropped.
            if (!TextUtils.isEmpty(s)) {
                if (s.startsWith("<pchat_ins>")) {
                    insBuffer.append(split[0]);
                    insBuffer.append("</pchat_ins>");
                } else {
                    Logger4.of("PCHAT").warn("ProcessPChatStream error 1");
                    return;
                }
                String instruction = insBuffer.toString();
                executePlayIns(instruction);
                insBuffer = new StringBuilder();
                processStream(split[1]);
            } else {
                // A complete instruction can sit in a single chunk. Any text before its opening
                // tag is discarded. If the chunk has a closing tag but no opening tag, the whole
                // chunk is ignored, including any text after the closing tag.
                if (split[0].contains("<pchat_ins>")) {
                    insBuffer.append(split[0].substring(split[0].indexOf("<pchat_ins>"))).append("</pchat_ins>");
                } else {
                    return;
                }
                String instruction = insBuffer.toString();
                executePlayIns(instruction);
                insBuffer = new StringBuilder();
                processStream(split[1]);
            }

        }
    }


    /**
     * Runs one instruction bracketed by "<pchat_ins>" and "</pchat_ins>". PlayInstruction.parse
     * supplies args, whose first entry is the command, and content. Several branches block the
     * calling thread: narration for up to 30 seconds per item, and portraits for up to 5 seconds.
     */
    public final void executePlayIns(String insStr) {
        Logger4.of("PCHAT").debug("[ExecutePlayIns]%s", insStr);

        // String.replace replaces every occurrence in one pass, so the loop always exits on its
        // second check.
        while (true) {
            int i = insStr.indexOf("</pchat_ins>\n");
            if (i != -1) {
                insStr = insStr.replace("</pchat_ins>\n", "</pchat_ins>");
            } else {
                break;
            }
        }

        // Anything not bracketed by both tags is ignored. This includes the unclosed buffer that
        // processStream sometimes passes in.
        if (!insStr.startsWith("<pchat_ins>") || !insStr.endsWith("</pchat_ins>")) {
            return;
        }
        String insTemplate = "<pchat_ins>";
        String insTemplate2 = "</pchat_ins>";

        // Every tag occurrence is removed, not only the outer pair, before the text is parsed.
        insStr = insStr.replace(insTemplate, "");
        insStr = insStr.replace(insTemplate2, "");
        PlayInstruction chatItem = new PlayInstruction();
        chatItem.parse(insStr);

        Logger4.of("PCHAT").debug(chatItem.content);

        ArrayList<String> insList = new ArrayList<>();
        insList.addAll(chatItem.args);
        if (insList.isEmpty()) return;

        String cmd = insList.remove(0);
        JSONObject o = new JSONObject();

        if (cmd.equals("show_narration")) {
            // 显示旁白:0-content
            Logger4.of("PCHAT").debug("show_narration");
            String text = chatItem.content;
            try {
                // Setting sync to true makes playNarration wait until the narration thread
                // finishes or times out. The -1 action time is passed straight to NarrationTask.
                o.put("sync", true);
                JSONArray ja = new JSONArray();
                ja.put(text);
                o.put("content", ja);
                playNarration(-1, o);
            } catch (JSONException e) {
                Logger4.of("PCHAT").exception(e);
            }
        } else if (cmd.equals("show_st")) {
            //显示立绘:0-roleName
            if (insList.isEmpty()) return;
            String roleName = insList.remove(0);
            Avatar roleInfo = scriptState.getRole(roleName);
            // The role name is recorded even when the script has no such role. A later st_emotion
            // command then finds no role and does nothing.
            this.scriptState.currentRoleName = roleName;
            if (roleInfo != null) {
                showRole(roleInfo, null);
            }
        } else if (cmd.equals("st_emotion")) {
            //切换表情：0-emotion
            String emotion = chatItem.content;
            Avatar roleInfo = scriptState.getRole(scriptState.currentRoleName);
            if (roleInfo != null) {
                // An empty emotion falls back to "base". An emotion with no entry in poseParts
                // leaves the current emotion unchanged, but showRole is still called.
                if (TextUtils.isEmpty(emotion)) {
                    emotion = "base";
                }
                if (roleInfo.poseParts.containsKey(emotion))
                    roleInfo.currentEmotion = emotion;

                showRole(roleInfo, null);
            }
        } else if (cmd.equals("show_dlg")) {
            //显示对话：0-role
            if (insList.isEmpty()) return;
            String roleName = insList.remove(0);
            String content = chatItem.content;
            Logger4.of("PCHAT").debug("show_dlg: %s", roleName);
            try {
                o.put("role", roleName);
                JSONArray ja = new JSONArray();
                ja.put(content);
                o.put("content", ja);
                showDialog(o);
            } catch (JSONException e) {
                Logger4.of("PCHAT").exception(e);
            }


        } else if (cmd.equals("hide_st")) {

            // Unlike the other commands, hide_st uses neither args nor content.
            hideRole();
        } else {
            Logger4.of("PCHAT").debug("unknown cmd");
        }
    }

    /**
     * 显示角色对话内容。
     * <p>在播放线程中逐条播放 {@code content}，等待播放结束（每条最多30秒）后隐藏对话框。</p>
     *
     * @param jo 对话数据，包含 "role", "content" 字段。
     */
    public final void showDialog(JSONObject jo) {
        // Does nothing when "role" is empty. When the role is not in the script, only
        // currentRoleName is updated.
        String roleName = jo.optString("role", "");
        if (!TextUtils.isEmpty(roleName)) {
            Logger4.of("PCHAT").debug("ShowSTDialog:%s", roleName);
            Avatar role = scriptState.getRole(roleName);
            scriptState.currentRoleName = roleName;

            JSONArray ja = jo.optJSONArray("content");

            CountDownLatch latch = new CountDownLatch(1);
            if (role != null) {
                LongAdder adder = new LongAdder();
                // The thread is created here but passed to RoleDialogTask, which runs on the main
                // thread. That task shares the latch that PlaybackTask counts down.
                Thread playThread = new Thread(new PlaybackTask(this, ja, latch,0));
                playThread.setName("play dialog");
                runOnUiThread(new RoleDialogTask(this, role, playThread, 1));
                try {
                    // The timeout scales with the item count, for example 2 items wait at most 60
                    // seconds. The dialog is hidden after either a countdown or a timeout.
                    int ttl = ja.length() * 30;
                    latch.await(ttl, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Logger4.of("PCHAT").warn(e.getLocalizedMessage());
                }
                Logger4.of("PCHAT").debug("Finish Show Dialogs");
                this.hideDialog();
                try {
                    // A fixed 500 ms pause after hiding keeps the next instruction from starting
                    // straight away.
                    TimeUnit.MILLISECONDS.sleep(500);
                } catch (InterruptedException e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    /**
     * 显示指定角色的立绘。
     * <ol>
     *   <li>角色、表情和姿势都与当前相同时，直接执行回调。</li>
     *   <li>同一角色且姿势相同时，只重新加载图片。</li>
     *   <li>新角色时，若立绘层可见则先淡出再显示；否则加载图片并最多等待5秒。</li>
     * </ol>
     *
     * @param targetRole 目标角色对象。
     * @param whenSHowSTFinish 显示流程结束后执行的回调，可为 null。
     */
    public final void showRole(Avatar targetRole, Runnable whenSHowSTFinish) {

        // A null target is ignored. The callback runs in every non-null path, but the branches
        // differ in whether they wait for the portrait images.
        if (targetRole != null) {
            Logger4.of("PCHAT").debug("ShowST: %s", targetRole.id);
            String posePath = null;
            Avatar currentRole = this.currentRole;

            // Nothing has changed, so nothing is reloaded.
            if (currentRole != null && targetRole.id.equals(currentRole.id) &&
                    targetRole.currentEmotion.equals(currentRole.currentEmotion) &&
                    targetRole.currentPose.equals(currentRole.currentPose)
            ) {
                if (whenSHowSTFinish != null)
                    whenSHowSTFinish.run();
                return;
            }

            if (targetRole.poseParts.containsKey("base")) {
                posePath = (String) targetRole.poseParts.get("base");
            }

            CountDownLatch latch = new CountDownLatch(1);
            // Same character and pose means only the emotion differs, so the images are reloaded
            // in place. The callback runs right after the synchronous image load, without waiting
            // for the posted display task.
            if (currentRole != null && currentRole.id.equals(targetRole.id)
                    && currentRole.currentPose.equals(targetRole.currentPose)) {

                loadRoleImages(targetRole, new SignalTask(latch,0));
                if (whenSHowSTFinish != null) whenSHowSTFinish.run();
            } else {
                Logger4.of("PCHAT").debug("NewRole");

                // currentRole is updated before the images appear, so a second showRole for the
                // same target during the fade takes the early-return or same-role path.
                this.currentRole = (Avatar) targetRole.copy();
                // A visible layer (View.VISIBLE is 0) is faded out first, and PlaybackTask
                // receives the role and latch as the end-of-fade step. The callback runs right
                // after the fade is requested, without waiting for it.
                if (views.roleLayout.getVisibility() == 0) {
                    Logger4.of("PCHAT").debug("ShowST, fade out first");
                    fadeViewDefault(views.roleLayout,
                            new PlaybackTask(this, targetRole, latch, 1), false);
                    if (whenSHowSTFinish != null) whenSHowSTFinish.run();
                } else {
                    loadRoleImages(targetRole, new SignalTask(latch,0));
                    try {
                        // Only when the layer is not visible does the caller wait, up to 5
                        // seconds, for SignalTask to count down after the images are shown.
                        latch.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Logger4.of("PCHAT").warn(e.getLocalizedMessage());
                    }
                    if (whenSHowSTFinish != null) whenSHowSTFinish.run();
                }
            }
        }
    }


    /**
     * 同步加载角色的立绘与表情图片，再投递到立绘视图上显示。
     *
     * @param avatar 角色对象。
     * @param task   显示完成后的回调。
     */
    public final void loadRoleImages(Avatar avatar, Runnable task) {
        // Both images are loaded synchronously on the calling thread. A failed load is logged and
        // passed on as null, so RoleImageTask receives null drawables instead of the call being
        // aborted.
        String stPath = null;
        String emoPath = null;

        if (avatar.poseParts.containsKey("base")) {
            stPath = (String) avatar.poseParts.get("base");
        } else {
            stPath = avatar.st;
        }

        // The Avatar passed in is changed here: an empty emotion is replaced by "base". emoPath is
        // null when poseParts has no entry for the emotion.
        if (TextUtils.isEmpty(avatar.currentEmotion)) {
            avatar.currentEmotion = "base";
        }
        emoPath = (String) avatar.poseParts.get(avatar.currentEmotion);

        BitmapDrawable stImage = imageLoader.loadImageSync(stPath);
        if (stImage == null) {
            Logger4.of("PCHAT").warn("load failed: %s", stPath);
        }
        BitmapDrawable emoImage = imageLoader.loadImageSync(emoPath);
        if (emoImage == null) {
            Logger4.of("PCHAT").warn("load failed: %s", emoPath);
        }

        ((ImageView) views.stImage).post(new RoleImageTask(this,
                        stImage, emoImage, avatar, task));

    }

    /**
     * 隐藏当前的立绘，并清空当前角色记录。
     * <p>此方法在调用线程中阻塞，直到隐藏完成或 5 秒超时。</p>
     */
    public final void hideRole() {
        Logger4.of("PCHAT").debug("HIDE ST start");
        // Cleared before the animation so that any showRole call afterwards treats its target as a
        // new role.
        this.currentRole = null;

        CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(new PlayAnimationRunnable(this, latch, 3));
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // On interruption the interrupt flag is restored, and the method returns without
            // logging the end.
            Thread.currentThread().interrupt();
            Logger4.of("PCHAT").warn(e.getLocalizedMessage());
            return;
        }

        Logger4.of("PCHAT").debug("HIDE ST end");
    }

    /**
     * 隐藏对话框：重置对话文本，并阻塞等待主线程完成隐藏。
     */
    public final void hideDialog() {
        Logger4.of("PCHAT").debug("Hide Dlg");
        ((StreamingTextView) views.dlgText).reset();
        CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(new PlayAnimationRunnable(this, latch, 2));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /**
     * Clears the dialog text, fades the dialog box in if it is INVISIBLE (visibility 4), then
     * streams content in with syncPushStream.
     */
    public final void showDialogText(String content) {
        Logger4.of("PCHAT").debug("ShowDlg: %s, %d", content, views.dlgLayout.getVisibility());
        ((StreamingTextView) views.dlgText).reset();
        // The caller waits, with no timeout, for the fade-in step to count down before text is
        // pushed. A dialog box that is already shown gets its text replaced at once.
        if (views.dlgLayout.getVisibility() == 4) {
            CountDownLatch latch = new CountDownLatch(1);

            runOnUiThread(new PlayAnimationRunnable(this, latch, 1));
            Logger4.of("PCHAT").debug("ShowDlg wait fade in");
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ((StreamingTextView) views.dlgText).syncPushStream(content);
        } else {
            ((StreamingTextView) views.dlgText).reset();
            ((StreamingTextView) views.dlgText).syncPushStream(content);
        }

        Logger4.of("PCHAT").debug("End ShowDlg: %s, %d", content, views.dlgLayout.getVisibility());
    }


    /**
     * 在主线程显示加载提示文本。
     *
     * @param text 要显示的加载消息。
     */
    public final int showLoadingMessage(String text) {
        // The text is applied on the main thread through PlayerUiUpdateTask. The return value is
        // always 0.
        Logger4.of("PCHAT").debug("ShowLoading: %s", text);

        runOnUiThread(new PlayerUiUpdateTask(this, text,2));

        return 0;
    }

    /**
     * The loading layout's visibility is set on the calling thread, while progress and text reach
     * the screen through ProgressUpdateTask.
     */
    public final void showLoadingStep(int progress, String text) {

        Logger4.of("PCHAT").debug("ShowLoading: %s", text);
        views.loadingLayout.setVisibility(View.VISIBLE);
        runOnUiThread(new ProgressUpdateTask(progress, 0, this, text));
    }

    /**
     * When the narration box is INVISIBLE (visibility 4), it is faded in, with no timeout, and the
     * text is then pushed from the calling thread. When it is already showing, the text goes
     * through PlayerUiUpdateTask on the main thread.
     */
    public final void showNarration(String content) {
        Object lock = StreamingTextView.LOCK;
        Logger4.of("PCHAT_STREAM").debug("ShowNarration2: %s, %d", content, views.narrationLayout.getVisibility());

        if (views.narrationLayout.getVisibility() == 4) {
            CountDownLatch latch = new CountDownLatch(1);

            runOnUiThread(new PlayAnimationRunnable(this, latch, 0));

            Logger4.of("PCHAT_STREAM").debug("ShowNarration2 wait fade in");
            try {
                latch.await();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
            ((StreamingTextView) views.narrationText).pushStream(content);
        } else {
            runOnUiThread(new PlayerUiUpdateTask(this,content,0));
        }
    }

    /**
     * A null "content" array does nothing. "sync" defaults to true, so callers must set it to
     * false explicitly to avoid waiting.
     */
    public final void playNarration(int actionTime, JSONObject narrationObj) {
        JSONArray contents = narrationObj.optJSONArray("content");
        boolean sync = narrationObj.optBoolean("sync", true);
        if (contents != null) {
            LongAdder adder = new LongAdder();
            //在播放旁白时，挂起动作执行
            CountDownLatch latch = new CountDownLatch(1);
            // The thread starts even in non-sync mode. It then runs alone, and nothing here waits
            // for it.
            Thread playThread = new Thread(new NarrationTask(this,contents, actionTime,adder,latch));
            playThread.setName("play_narration");
            playThread.start();

            if (sync) {
                try {
                    // The timeout is 30 seconds per item, and the outcome is only logged. After a
                    // timeout the narration thread may still be running when this method returns.
                    int ttl = contents.length() * 30;
                    boolean bDone = latch.await(ttl, TimeUnit.SECONDS);
                    Object lock = StreamingTextView.LOCK;
                    Logger4.of("PCHAT_STREAM")
                            .debug("wait done, time: %d, ret: %s", ttl, bDone);
                } catch (InterruptedException e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    /**
     * Runs the named UI call on the main thread. CallbackTask counts the latch down when the call
     * finishes.
     */
    public final String runOnUiAndWait(String funcName, ArrayList args, boolean wait) {
        CountDownLatch latch = new CountDownLatch(1);
        UiCallTask get = new UiCallTask(this,
                funcName, args, new CallbackTask(latch,1));

        runOnUiThread(new ActionRunnable(1,this,get));
        try {
            if (wait) {
                // A call that has not finished within 120 seconds closes the activity with
                // finish(). get.result is still returned afterwards.
                boolean b = latch.await(120, TimeUnit.SECONDS);
                if (!b) {
                    finish();
                }
            }
        } catch (InterruptedException e) {
            Logger2.logException(e);
            return null;
        }
        // When wait is false, this returns at once. get.result may not have been filled yet.
        return get.result;
    }

    /**
     * Return values: 1 means the fade-in was skipped because the view is already VISIBLE at full
     * opacity. 2 means the fade-out was skipped because the view is already INVISIBLE. 0 means
     * FadeTask was posted. In both skipped cases the callback runs on the calling thread, not the
     * main thread.
     */
    public final int fadeView(View targetView, boolean in, Runnable whenAnimEnd,int duration) {

        Logger4.of("PCHAT").debug("Fade: %s, %d", in, duration);
        if (in) {
            if (targetView.getVisibility() == View.VISIBLE &&
                    targetView.getAlpha() == 1.0f) {
                if (whenAnimEnd != null)
                    whenAnimEnd.run();
                return 1;
            }
        } else {
            // Only INVISIBLE counts as already hidden. A GONE view still goes through FadeTask.
            if (targetView.getVisibility() == View.INVISIBLE) {
                if (whenAnimEnd != null)
                    whenAnimEnd.run();
                return 2;
            }
        }

        runOnUiThread(new FadeTask(this, in,targetView, duration,whenAnimEnd));

        return 0;
    }

    public final void fadeViewDefault(View targetView, Runnable whenAnimEnd,boolean in) {

        // The default duration of 300 is passed to FadeTask, while showBackground uses 1000 for
        // its cross-fade.
        fadeView(targetView,in,whenAnimEnd,300);
    }

    /**
     * Scales the drawable so that its visible fraction of height, 1 - startMaxTranslationY, fills
     * the container height, and centers it horizontally with an image matrix. If the container has
     * not been laid out, its width and height are 0 and the scale becomes 0.
     */
    public static void fitBackgroundImage(ImageView imageView,float startMaxTranslationY) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;

        View container = (View) imageView.getParent();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // Example: startMaxTranslationY 0.25 gives a ratio of 0.75. With a container 1920 high and
        // a drawable 1080 high, the scale is 1920 / (1080 × 0.75) ≈ 2.37.
        float currentHeightRatio = 1 - startMaxTranslationY; // 根据当前的 startMaxTranslationY 计算高度比例

        // The ratio is clamped at 0.01 so the division below can never be by zero or a negative
        // value.
        if (currentHeightRatio <= 0) currentHeightRatio = 0.01f;


        // The ratio is capped at 1 here, so a negative startMaxTranslationY never makes the image
        // smaller than fitting the height exactly.
        float scaleFactor = containerHeight / (drawableHeight * ((currentHeightRatio > 1) ? 1 : currentHeightRatio));
        float scaledWidth = drawableWidth * scaleFactor;

        // 设置 ImageView 的 layout_width 和 layout_height
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = containerWidth;
        params.height = containerHeight;
        imageView.setLayoutParams(params);

        // Clipping is turned off on the parent so the scaled image can draw beyond the parent's
        // bounds.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).setClipChildren(false);
            ((ViewGroup) container).setClipToPadding(false);
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scaleFactor, scaleFactor);

        // Example: a drawable 1920 wide scaled by about 1.78 is about 3413 wide. In a container
        // 1080 wide, dx = (1080 - 3413) / 2 ≈ -1166, which centers the image.
        float dx = (containerWidth - scaledWidth) / 2f;
        matrix.postTranslate(dx, 0);

        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);

        imageView.setTranslationX(0);
        imageView.setTranslationY(0);
    }

    /**
     * Sizes the new background to 1.2 times the container height and sets the pan bounds. The
     * first image is set directly. Later images cross-fade in through bgMask, and task runs when
     * the change is done.
     */
    public final void showBackground(Drawable drawable, SignalTask task) {
        int bgWidth = drawable.getIntrinsicWidth();
        int bgHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report a size of 0 or less, for example -1 for a
        // ColorDrawable. They take the else branch, which fills the container without panning.
        if (bgWidth > 0 && bgHeight > 0) {
            float batio = 1.2f;
            int containHeight = ((FrameLayout) views.bgContainer).getHeight();
            int containWidth = ((FrameLayout) views.bgContainer).getWidth();

            int targetHeight = (int) (containHeight * batio);
            // The width keeps the aspect ratio. Example: a 1920×1080 image in a 1080×1920
            // container gives a target of 4096×2304. The pan range is then x from -3016 to 0 and y
            // from -384 to 0.
            int targetWidth = (int) ((float) bgWidth / (float) bgHeight * targetHeight);

            boolean isFirst = ((ImageView) this.views.bgImage).getWidth() == 0;
            float lastImageX = ((ImageView) this.views.bgImage).getX();
            float lastImageY = ((ImageView) this.views.bgImage).getY();
            maxTranslationX = 0;
            maxTranslationY = 0;
            minTranslationX = containWidth - targetWidth;
            minTranslationY = containHeight - targetHeight;
            // An image narrower or shorter than the container gives a positive gap. Min and max
            // are then both set to half that gap, which centers the image on that axis. Example: a
            // gap of 280 gives 140 for both.
            if (minTranslationX > 0) {
                minTranslationX = maxTranslationX = minTranslationX / 2f;
            }
            if (minTranslationY > 0) {
                minTranslationY = maxTranslationY = minTranslationY / 2f;
            }

            // A zero width means bgImage has never been laid out, so there is no old image to
            // cross-fade from.
            if (isFirst) {
                ViewGroup.LayoutParams layoutParams = ((ImageView) this.views.bgImage).getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;
                ((ImageView) this.views.bgImage).setLayoutParams(layoutParams);
                ((ImageView) this.views.bgImage).setImageDrawable(drawable);

                task.run();

            } else {
                ViewGroup.LayoutParams layoutParams = ((ImageView) this.views.bgMask).getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;
                ((ImageView) this.views.bgMask).setLayoutParams(layoutParams);
                ((ImageView) this.views.bgMask).setImageDrawable(drawable);
                ((ImageView) this.views.bgMask).setAlpha(0.0f);
                ((ImageView) this.views.bgMask).setVisibility(View.VISIBLE);

                // The old image position is clamped into the new bounds. This keeps the view
                // roughly where it was without leaving empty space at the edges.
                float lastValidX = Math.max(minTranslationX, Math.min(lastImageX, maxTranslationX));
                float lastValidY = Math.max(minTranslationY, Math.min(lastImageY, maxTranslationY));
                ((ImageView) this.views.bgMask).setX(lastValidX);
                ((ImageView) this.views.bgMask).setY(lastValidY);
                // ImageLayoutUpdater receives the new size, drawable and clamped position, and
                // then runs task.
                fadeView((ImageView) this.views.bgMask, true,
                new ImageLayoutUpdater(this,
                        targetWidth,targetHeight,drawable,lastValidX,lastValidY,task), 1000);
            }
            ((FrameLayout) this.views.bgContainer).setOnTouchListener(new ViewTouchListener(this,0));

        } else {
            // The image is pinned to the container's origin at full size, which disables panning
            // for it.
            ViewGroup.LayoutParams layoutParams = ((ImageView) this.views.bgImage).getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ImageView) this.views.bgImage).setLayoutParams(layoutParams);
            ((ImageView) this.views.bgImage).setX(0);
            ((ImageView) this.views.bgImage).setY(0);
            ((ImageView) this.views.bgImage).setImageDrawable(drawable);
            task.run();
        }

    }

    /**
     * Posted from onCreate, so it runs on the main thread once the root view is attached. It binds
     * the views, creates the stream client and builds the progress view. Later methods depend on
     * all of this, onSceneLoaded included.
     */
    @Override
    public final void run() {

        this.views.bgContainer = (FrameLayout) rootView.findViewById(R.id.fl_pchat_bg);
        this.views.bgImage = (ImageView) rootView.findViewById(R.id.iv_pchat_bg);
        this.views.bgMask = (ImageView) rootView.findViewById(R.id.iv_pchat_bg_mask);

        this.views.stImage = (ImageView) rootView.findViewById(R.id.iv_pchat_role_st);
        this.views.emotionImage = (ImageView) rootView.findViewById(R.id.iv_pchat_role_emotion);
        this.views.roleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pchat_role);
        this.views.dlgLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pchat_dlg);

        RelativeLayout maskLayout = (RelativeLayout) rootView.findViewById(R.id.rl_st_mask);

        RelativeLayout debugLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pchat_debug);
        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.sv_pchat_debug);
        this.views.debugText = (StreamingTextView) rootView.findViewById(R.id.tv_pchat_debug);
        this.views.chatLayout = (RelativeLayout) rootView.findViewById(R.id.rl_weilai_chat);
        this.views.bottomLayout = (RelativeLayout) rootView.findViewById(R.id.pchat_rl_bottom);

        // The client gets its own ChatApiClient, separate from the activity's apiConfig. Its
        // stream client is taken only after initClients has run.
        ChatStreamClient client = new ChatStreamClient();
        chatController = client;
        Logger4.of("PCHAT_WEILAI").debug("Init() called");
        (client.apiClient = new ChatApiClient()).initClients();
        client.streamClient = client.apiClient.streamClient;
        new Handler(Looper.getMainLooper());
        client.busy = false;
        ImageLoader.getInstance();
        client.helper = new PChatHelper(new CallbackTask(client, 21));
        // Queued behind the rest of run(), so PlayTask runs after all views below are bound.
        rootView.post(new PlayTask(this,0));

        // 对底部容器所在的根视图注册窗口 Insets 监听
        View container = this.views.bottomLayout;
        if (container != null) {
            // Insets are applied to the first child of the window's content frame, which is the
            // inflated root. If that lookup returns null, the bottom container is used instead.
            View infra = container.getRootView().findViewById(android.R.id.content);
            if (infra instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) infra;
                if (vg.getChildCount() > 0) {
                    infra = vg.getChildAt(0);
                }
            }
            if (infra == null) {
                infra = container;
            }

            WindowInsetsApplier applier = new WindowInsetsApplier(container, 1);

            WeakHashMap viewMap = ViewRegistry.viewMap;
            InsetsHelper.setInsetsListener(infra, applier);

            // 已附加到窗口则立即请求 Insets，否则等待附加
            if (infra.isAttachedToWindow()) {
                infra.requestApplyInsets();
            } else {
                infra.addOnAttachStateChangeListener(new AttachInsetsListener());
            }
        }

        this.views.dlgText = (StreamingTextView) rootView.findViewById(R.id.tv_pchat_dlg);
        this.views.dlgScroll = (ScrollView) rootView.findViewById(R.id.sv_pchat_dlg);

        // The dialog scroll view gets drag handling keyed "pchat_dlg", through a touch listener
        // and a post that runs after layout.
        DragManager dlgScrollHelper = new DragManager();
        View dlgScroll = (ScrollView) this.views.dlgScroll;
        dlgScrollHelper.view = dlgScroll;
        dlgScrollHelper.key = "pchat_dlg";
        dlgScroll.setOnTouchListener(new ViewTouchListener(dlgScrollHelper,1));
        dlgScroll.post(new ViewPostTask(dlgScrollHelper, 13));

        this.views.loadingLayout = (RelativeLayout) findViewById(R.id.rl_pchat_loading);
        // 创建新的进度视图
        ProgressView newProgress = new ProgressView(this);
        newProgress.label = "";
        newProgress.max = 100; // 按百分比跨 100 段作为最小粒度
        newProgress.fraction = 0.0F;
        newProgress.displayedFraction = 0.0F;
        newProgress.shimmerPhase = 0.0F;
        newProgress.loading = false;
        newProgress.setClickable(true);
        // 基础配色与文字大小
        (newProgress.trackPaint = new Paint()).setAntiAlias(false);
        newProgress.trackPaint.setColor(-871752132);
        (newProgress.progressPaint = new Paint()).setAntiAlias(false);
        newProgress.progressPaint.setColor(-14575885);
        (newProgress.shimmerPaint = new Paint()).setAntiAlias(false);
        (newProgress.textPaint = new Paint()).setAntiAlias(true);
        newProgress.textPaint.setColor(-1);
        newProgress.textPaint.setTextAlign(Paint.Align.CENTER);
        // Pixel sizes are density-independent values rounded to the nearest pixel. Example: 14 at
        // density 3.0 gives (int) 42.5, which is 42 px.
        newProgress.textPaint.setTextSize((int) (14.0F * newProgress.getContext().getResources().getDisplayMetrics().density + 0.5F));
        newProgress.textPaint.setFakeBoldText(true);
        newProgress.textPaint.setShadowLayer((int) (2.0F * newProgress.getContext().getResources().getDisplayMetrics().density + 0.5F), 0.0F,
                (int) (1.0F * newProgress.getContext().getResources().getDisplayMetrics().density + 0.5F), -15906911);
        loadingView = newProgress;
        // 将进度视图添加到加载容器
        ViewGroup loadingLayout = this.views.loadingLayout;
        if (loadingLayout != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // Added as GONE. loadResources later calls show() on it.
            newProgress.setVisibility(View.GONE);
            loadingLayout.addView(newProgress, lp);
        }

        ((StreamingTextView) this.views.dlgText).setOnStreamProgressListener(new StreamProgressListener(this,0));

        this.views.narrationLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pchat_narration);
        this.views.narrationText = (StreamingTextView) rootView.findViewById(R.id.tv_pchat_narration);
        this.views.narrationScroll = (ScrollView) rootView.findViewById(R.id.sv_pchat_narration);

        ((StreamingTextView) this.views.narrationText).setOnStreamProgressListener(new StreamProgressListener(this,1));

        ImageView maskImage = (ImageView) rootView.findViewById(R.id.iv_pchat_mask);
        this.views.maskLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pchat_mask);
        FrameLayout maskRipple = (FrameLayout) rootView.findViewById(R.id.fl_pchat_mask);
        this.views.maskLayout.setVisibility(View.VISIBLE);

        showLoadingMessage("正在加载场景");
        new OverScroller(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this,0));

        // The bottom background uses a ratio of 1, so it is scaled to fit the container height
        // exactly at this point.
        fitBackgroundImage((ImageView) findViewById(R.id.iv_bg_bottom),0);
    }

}
