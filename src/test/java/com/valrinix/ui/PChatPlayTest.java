/*
 * Exercises ActivityPChatPlay and its ChatStreamClient panel against a ChatServer started for each
 * test on a free port. Its base URL is passed in through the pchat.api.base system property. The
 * play helper hooks progress listeners onto the narration and dialog views, appending every text
 * they show to two buffers that the tests search. The local await advances the main looper's clock
 * and sleeps in step with it, so work on other threads and looper timers both move forward.
 * ChatServer keeps the last request body for each path, which sent() parses, and it can be told to
 * fail or to give a set answer to the next request.
 */
package com.valrinix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.ChatServer;
import unnamed.ChatStreamClient;
import unnamed.DownloadManager;
import unnamed.SseServer;
import unnamed.WeilaiItem;
import vip.psou.pchat.R;

/** The story player (action pchat.v1.play) and its chat panel against the chat service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PChatPlayTest {
    private ChatServer server;
    private final StringBuffer narration = new StringBuffer(), dialog = new StringBuffer();

    @Before
    public void setUp() throws Exception {
        server = ChatServer.start(0);
        // Points the player's requests at this test's server, so it must be set before any
        // activity is built.
        System.setProperty("pchat.api.base", server.baseUrl());
        // A static flag that outlives each test, so it is reset here. One test sets it to true.
        ActivityPChatPlay.isLocalScene = false;
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // At most 600 rounds of 50 ms, about 30 s of both looper time and wall time, before the
        // final assertion fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) { // the looper's clock keeps pace with the threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the player and records every text its narration and dialog panels show. */
    private ActivityPChatPlay play(Intent intent) {
        ActivityPChatPlay a = Robolectric.buildActivity(ActivityPChatPlay.class, intent).setup().get();
        StreamingTextView n = (StreamingTextView) a.views.narrationText, d = (StreamingTextView) a.views.dlgText;
        // Each callback appends the view's whole current text plus a newline, so indexOf finds a
        // line as soon as it has been fully streamed.
        n.setOnStreamProgressListener(() -> narration.append(n.getText()).append('\n'));
        d.setOnStreamProgressListener(() -> dialog.append(d.getText()).append('\n'));
        return a;
    }

    private AlertDialog menu(AlertDialog before) throws Exception {
        // Waits for a showing alert dialog other than before. Passing the previous menu therefore
        // proves the script came back to a new menu.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for chat row i to be typed out, returns its view, taps it if asked. */
    private static View row(ChatStreamClient chat, int i, boolean tap) throws Exception {
        // A row counts as typed out once its item is finished. For a tap, the helper also waits
        // until completionLatch has been set before clicking.
        await(() -> chat.listener.items.size() > i && chat.listener.items.get(i).finished);
        WeilaiItem item = chat.listener.items.get(i);
        if (tap) await(() -> item.completionLatch != null);
        // A null convertView makes the adapter build a fresh row view for inspection.
        View v = chat.listener.getView(i, null, chat.messageList);
        if (tap) v.performClick();
        return v;
    }

    private JSONObject sent(String path) throws Exception {
        return new JSONObject(server.lastBody(path));
    }

    private static int pixel(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(1, 1);
    }

    private static String option(ChatStreamClient chat, int i) throws Exception {
        await(() -> chat.bottomLayout.getChildCount() > i);
        return ((TextView) chat.bottomLayout.getChildAt(i)).getText().toString();
    }

    @Test
    public void remoteSceneLoadsUnpacksThePackAndPlaysItsBeats() throws Exception {
        ActivityPChatPlay.isLocalScene = true; // the grid item's own "local" extra makes it a server scene
        // A separate ApiServer is needed only to build the home grid. It is stopped in finally,
        // even if building the main activity fails.
        standin.ApiServer api = vip.psou.pchat.TestSupport.startApiServer(null);
        Intent item;
        try {
            com.p2p.ui.ActivityMain main = Robolectric.buildActivity(com.p2p.ui.ActivityMain.class).setup().get();
            item = vip.psou.pchat.TestSupport.fromGrid(main, "PChat故事", ActivityPChatPlay.class);
        } finally {
            api.stop();
        }
        ActivityPChatPlay a = play(item);
        await(() -> narration.indexOf("清晨，小屋里很安静。") >= 0);
        // The grid item's scene is "main", as seen in the /chat/play request body.
        assertEquals("main", sent("/chat/play").getString("scene"));
        // The scene pack must have been unpacked into the images cache, leaving
        // role/alice_smile.png as a file.
        assertTrue(new File(DownloadManager.getInstance(a).getImagesCacheDir(), "role/alice_smile.png").isFile());
        assertEquals(0xFF6B4F3A, pixel(a.views.bgImage));
        await(() -> dialog.indexOf("今天想做什么？") >= 0);
        assertTrue(narration.indexOf("当前登录状态：游客") >= 0 && dialog.indexOf("你醒啦。") >= 0);
        assertEquals(0xFFE89AC0, pixel(a.views.emotionImage));

        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(4); // 离开: load_bg forest, show_dlg, end
        await(() -> dialog.indexOf("再见。") >= 0);
        // The script's end command finishes the activity.
        await(a::isFinishing);
        assertEquals(0xFF2E6B3A, pixel(a.views.bgImage));
    }

    @Test
    public void streamedInstructionsPlayAndTheScriptGoesOn() throws Exception {
        play(new Intent("pchat.v1.play"));
        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(0); // 听新闻: /chat/feed, /chat/search, /chat/get_ins, back to the menu
        // Each indexOf > 0 requires the line not to start the buffer, so something was already
        // shown before it.
        await(() -> narration.indexOf("今日新闻：村口的木桥修好了。") > 0 && dialog.indexOf("终于可以过河了！") > 0
                && narration.indexOf("今晚有流星雨") > 0 && dialog.indexOf("新闻就这些。") > 0);
        assertEquals("pchat_search_feed", sent("/chat/feed").getString("task"));
        assertEquals("pchat_search_news", sent("/chat/search").getString("task"));
        assertEquals("get_ins", sent("/chat/get_ins").getJSONObject("param").getString("ins"));
        // Passing the first menu makes the helper wait for a fresh one, proving the script went on
        // after the news.
        menu(menu);
    }

    @Test
    public void storyCardOptionsPostToDoAndAFailedAnswerShowsItsErrorLine() throws Exception {
        ActivityPChatPlay a = play(new Intent("pchat.v1.play"));
        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(1); // 讲故事: show_chat story card "forest"
        ChatStreamClient chat = a.chatController;
        // Child 0 of chatLayout is the panel opened by show_chat.
        await(() -> a.views.chatLayout.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals("forest", sent("/chat/stream_ins_story_card").getString("story_card"));
        assertEquals("森林", ((TextView) row(chat, 0, true).findViewById(R.id.item_title)).getText().toString());
        View alice = row(chat, 1, true);
        assertEquals("Alice", ((TextView) alice.findViewById(R.id.item_title)).getText().toString());
        Spanned said = (Spanned) ((TextView) alice.findViewById(R.id.item_desc)).getText();
        // The first StyleSpan must cover exactly 哪边 within the spoken line.
        StyleSpan bold = said.getSpans(0, said.length(), StyleSpan.class)[0];
        assertEquals("我们走哪边？", said.toString());
        assertEquals("哪边", said.subSequence(said.getSpanStart(bold), said.getSpanEnd(bold)).toString());
        // An option's text is its title and brief joined by a newline.
        assertEquals("向北走\n沿着溪流进山", option(chat, 0));
        assertEquals("向南走\n回到村子", option(chat, 1));
        shadowOf(Looper.getMainLooper()).idle(); // laid out: the rows stand above the input panel
        assertTrue(chat.messageList.getHeight() > 0 && chat.messageList.getChildCount() == 2);

        chat.bottomLayout.getChildAt(0).performClick();
        await(() -> server.lastBody("/chat/do") != null);
        JSONObject done = sent("/chat/do");
        // The /chat/do param still carries branch "forest". The message content wraps the chosen
        // option's id, title and brief in tags.
        assertEquals("{\"story_card\":\"forest\",\"branch\":\"forest\"}", done.getJSONObject("param").toString());
        assertTrue(done.getJSONArray("messages").getJSONObject(0).getString("content")
                .contains("<progression>north</progression><scene_title>向北走</scene_title><scene_brief>沿着溪流进山</scene_brief>"));
        assertEquals("溪水越来越急，前面出现一座木桥。", ((TextView) row(chat, 2, true).findViewById(R.id.item_desc)).getText().toString());
        assertEquals("过桥\n小心脚下", option(chat, 0));
        // After the answer, the branch is the card name plus the chosen progression: forest + "_"
        // + north.
        assertEquals("forest_north", chat.branch);

        // The next request gets a 500 response. The panel then shows a single option whose line
        // starts with [2][500].
        server.failNext(500);
        chat.bottomLayout.getChildAt(0).performClick();
        assertEquals("[2][500]网络错误，点击关闭。", option(chat, 0));
        chat.inputField.setText("你好"); // the send button only takes the input; nothing is posted
        chat.sendButton.performClick();
        assertEquals("", chat.inputField.getText().toString());
        chat.bottomLayout.getChildAt(0).performClick(); // closes the panel: the script goes on
        assertEquals(View.GONE, a.views.chatLayout.getChildAt(0).getVisibility());
        menu(menu);
    }

    @Test
    public void aLocalStoryCardOpensThePanelOnTheInAppServerAndTheMenuButtonClosesIt() throws Exception {
        ActivityPChatPlay a = play(new Intent("pchat.v1.play"));
        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(2); // 篝火故事: show_chat with local=true, the in-app event-stream server
        // SseServer.isRunning shows the in-app server was started, and the story-card path on
        // ChatServer must never be requested.
        await(() -> SseServer.isRunning && a.views.chatLayout.getChildAt(0).getVisibility() == View.VISIBLE);
        assertNull(server.lastBody("/chat/stream_ins_story_card"));
        a.chatController.stopButton.performClick();
        assertEquals(View.GONE, a.views.chatLayout.getChildAt(0).getVisibility());
        menu(menu);
    }

    @Test
    public void sceneFailuresShowTheirNarrationAndTheHelpSceneLoadsLocally() throws Exception {
        // An unknown scene with local false fails to load and shows the closing wording.
        play(new Intent("pchat.v1.play").putExtra("scene", "nope").putExtra("local", false));
        await(() -> narration.indexOf("当前场景加载失败02。请关闭。") >= 0);
        // The next /chat/play answer is a bare {"ret":0}, which leads to the return wording
        // instead.
        server.answerNext(200, "{\"ret\":0}");
        play(new Intent("pchat.v1.play"));
        await(() -> narration.indexOf("当前场景加载失败02。请返回。") >= 0);

        // The home grid's 帮助 item: scene "help", local by default.
        Intent help = new Intent("pchat.v1.play").setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("scene", "help");
        // Resolving the help intent through the package manager proves the manifest sends
        // pchat.v1.play to the player.
        assertEquals(ActivityPChatPlay.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(help, 0).activityInfo.name);
        play(help);
        // The PCHAT log tag records that the help scene was loaded locally.
        assertTrue(ShadowLog.getLogsForTag("PCHAT").stream().anyMatch(l -> l.msg.equals("[LoadScene]load from local:help")));
        assertEquals("main", sent("/chat/play").getString("scene")); // no request for "help"
    }

    @Test
    public void instructionsSplitAcrossChunksAreJoinedAndOptionFieldsRead() throws Exception {
        // The bare scene answer brings the player to its return narration, which leaves a
        // chatController that the test can feed directly.
        server.answerNext(200, "{\"ret\":0}");
        ActivityPChatPlay a = play(new Intent("pchat.v1.play"));
        await(() -> narration.indexOf("请返回") >= 0);
        ChatStreamClient chat = a.chatController;
        // The chat panel's parser drops text around blocks and stray end tags, and joins split tags.
        for (String chunk : new String[] {"前言<pchat_ins><cmd>add_op", "tion o1</cmd>\u2261title\u220e甲\u2261brief\u220e乙</pchat_ins></pchat_ins><pch",
                "at_ins><cmd>add_option o2</cmd>\u2261brief\u220e远方\u2261mood\u220e静\u2261title\u220e出发</pchat_ins>",
                "<pchat_ins><cmd>add_option o3</cmd>\u2261title\u220e只有标题</pchat_ins>"}) {
            // Chunks are fed in order. The second ends partway through a tag ("<pch"), and the
            // third completes it.
            chat.helper.feedInstructions(chunk);
        }
        // o1 lists title 甲 then brief 乙. o2 lists brief before title and adds mood, yet still
        // shows title then brief. o3 has only a title, shown with no newline.
        assertEquals("甲\n乙", option(chat, 0));
        assertEquals("出发\n远方", option(chat, 1));
        assertEquals("只有标题", option(chat, 2));
        chat.bottomLayout.getChildAt(1).performClick();
        await(() -> server.lastBody("/chat/do") != null);
        // org.json escapes the slash in "</" as "\/", so the expected tags contain backslashes.
        assertTrue(server.lastBody("/chat/do").contains("<progression>o2<\\/progression><scene_title>出发<\\/scene_title><scene_brief>远方<\\/scene_brief>"));

        // The player's own stream parser joins a block whose body is split across chunks, plays a block
        // that follows a newline in the same chunk, and skips a show_st without a role.
        new Thread(() -> {
            // processStream is called from a separate thread while await drives the main looper.
            for (String chunk : new String[] {"<pchat_ins><cmd>show_narr", "ation</cmd>分段", "旁白</pchat_ins>\n",
                    "<pchat_ins><cmd>show_st</cmd></pchat_ins>\n<pchat_ins><cmd>show_narration</cmd>换行之后</pchat_ins>"}) a.processStream(chunk);
        }).start();
        await(() -> narration.indexOf("分段旁白") >= 0 && narration.indexOf("换行之后") >= 0);
    }
}
