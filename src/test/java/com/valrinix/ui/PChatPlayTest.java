package com.valrinix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ChatServer;
import unnamed.ChatStreamClient;
import unnamed.DownloadManager;
import unnamed.WeilaiItem;
import vip.psou.pchat.R;

/** The story player (action pchat.v1.play) and its chat panel against the chat-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PChatPlayTest {
    private ChatServer server;
    private final StringBuffer narration = new StringBuffer(), dialog = new StringBuffer();

    @Before
    public void setUp() throws Exception {
        server = ChatServer.start(0);
        System.setProperty("pchat.api.base", server.baseUrl());
        ActivityPChatPlay.isLocalScene = false;
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the player and records every text its narration and dialog panels show. */
    private ActivityPChatPlay play(Intent intent) {
        ActivityPChatPlay a = Robolectric.buildActivity(ActivityPChatPlay.class, intent).setup().get();
        StreamingTextView n = (StreamingTextView) a.views.narrationText, d = (StreamingTextView) a.views.dlgText;
        n.setOnStreamProgressListener(() -> narration.append(n.getText()).append('\n'));
        d.setOnStreamProgressListener(() -> dialog.append(d.getText()).append('\n'));
        return a;
    }

    private AlertDialog menu(AlertDialog before) throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for chat row i to finish typing, returns its view, and taps it when asked. */
    private static View row(ChatStreamClient chat, int i, boolean tap) throws Exception {
        await(() -> chat.listener.items.size() > i && chat.listener.items.get(i).finished);
        WeilaiItem item = chat.listener.items.get(i);
        if (tap) await(() -> item.completionLatch != null);
        View v = chat.listener.getView(i, null, chat.messageList);
        if (tap) v.performClick();
        return v;
    }

    private static String option(ChatStreamClient chat, int i) throws Exception {
        await(() -> chat.bottomLayout.getChildCount() > i);
        return ((TextView) chat.bottomLayout.getChildAt(i)).getText().toString();
    }

    @Test
    public void remoteSceneLoadsUnpacksThePackAndPlaysItsBeats() throws Exception {
        ActivityPChatPlay a = play(new Intent("pchat.v1.play"));
        await(() -> narration.indexOf("清晨，小屋里很安静。") >= 0);
        assertEquals("main", new JSONObject(server.lastBody("/chat/play")).getString("scene"));
        assertTrue(new File(DownloadManager.getInstance(a).getImagesCacheDir(), "role/alice_smile.png").isFile());
        assertEquals(0xFF6B4F3A, ((BitmapDrawable) ((ImageView) a.views.bgImage).getDrawable()).getBitmap().getPixel(1, 1));
        await(() -> dialog.indexOf("今天想做什么？") >= 0);
        assertTrue(narration.indexOf("当前登录状态：游客") >= 0 && dialog.indexOf("你醒啦。") >= 0);
        assertEquals(0xFFE89AC0, ((BitmapDrawable) ((ImageView) a.views.emotionImage).getDrawable()).getBitmap().getPixel(1, 1));

        AlertDialog menu = menu(null);
        assertEquals(5, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(4); // 离开: load_bg forest, show_dlg, end
        await(() -> dialog.indexOf("再见。") >= 0);
        await(a::isFinishing);
        assertEquals(0xFF2E6B3A, ((BitmapDrawable) ((ImageView) a.views.bgImage).getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void streamedInstructionsPlayAndTheScriptGoesOn() throws Exception {
        play(new Intent("pchat.v1.play"));
        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(0); // 听新闻: /chat/feed, /chat/search, /chat/get_ins, back to the menu
        await(() -> narration.indexOf("今日新闻：村口的木桥修好了。") >= 0 && dialog.indexOf("终于可以过河了！") >= 0);
        await(() -> narration.indexOf("今晚有流星雨") >= 0 && dialog.indexOf("新闻就这些。") >= 0);
        assertEquals("pchat_search_feed", new JSONObject(server.lastBody("/chat/feed")).getString("task"));
        assertEquals("pchat_search_news", new JSONObject(server.lastBody("/chat/search")).getString("task"));
        assertEquals("get_ins", new JSONObject(server.lastBody("/chat/get_ins")).getJSONObject("param").getString("ins"));
        menu(menu);
    }

    @Test
    public void storyCardOptionsPostToDoAndAFailedAnswerShowsItsErrorLine() throws Exception {
        ActivityPChatPlay a = play(new Intent("pchat.v1.play"));
        AlertDialog menu = menu(null);
        shadowOf(menu).clickOnItem(1); // 讲故事: show_chat story card "forest"
        ChatStreamClient chat = a.chatController;
        await(() -> a.views.chatLayout.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals("forest", new JSONObject(server.lastBody("/chat/stream_ins_story_card")).getString("story_card"));
        assertEquals("森林", ((TextView) row(chat, 0, true).findViewById(R.id.item_title)).getText().toString());
        assertEquals("Alice", ((TextView) row(chat, 1, true).findViewById(R.id.item_title)).getText().toString());
        assertEquals("向北走\n沿着溪流进山", option(chat, 0));
        assertEquals("向南走\n回到村子", option(chat, 1));

        // The send button only clears the input; nothing is posted.
        chat.inputField.setText("你好");
        chat.sendButton.performClick();
        assertEquals("", chat.inputField.getText().toString());

        chat.bottomLayout.getChildAt(0).performClick();
        JSONObject done = new JSONObject(server.lastBody("/chat/do"));
        assertEquals("forest", done.getJSONObject("param").getString("story_card"));
        assertEquals("forest", done.getJSONObject("param").getString("branch"));
        assertTrue(done.getJSONArray("messages").getJSONObject(0).getString("content")
                .contains("<progression>north</progression><scene_title>向北走</scene_title><scene_brief>沿着溪流进山</scene_brief>"));
        assertEquals("过桥\n小心脚下", option(chat, 0));
        assertEquals("forest_north", chat.branch);
        assertTrue(((TextView) row(chat, 0, true).findViewById(R.id.item_desc)).getText().toString().contains("木桥"));

        server.failNext(500);
        chat.bottomLayout.getChildAt(0).performClick();
        await(() -> chat.bottomLayout.getChildCount() == 1 && chat.bottomLayout.getChildAt(0).toString().length() > 0
                && ((TextView) chat.bottomLayout.getChildAt(0)).getText().toString().startsWith("[2]"));
        assertEquals("[2][500]网络错误，点击关闭。", option(chat, 0));
        chat.bottomLayout.getChildAt(0).performClick(); // closes the panel; the script goes back to the menu
        assertEquals(View.GONE, a.views.chatLayout.getChildAt(0).getVisibility());
        menu(menu);
    }
}
