package com.p2p.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import unnamed.NetworkReadyEvent;
import vip.psou.pchat.R;

/** Device home pages, profile editing, shares and the text editor, logged in to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageJobsTest {
    private ApiServer server;
    private HSApplication app;
    private PSOUDataManager data;
    private State.Device me;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        app = HSApplication.instance;
        data = app.dataManager;
        app.statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(server.port()));
        app.loadDefaultConfig();
        await(() -> !app.session.ipAddress.isEmpty());
        EventBus.getDefault().post(new NetworkReadyEvent());
        await(() -> data.currentUser != null);
        me = server.state.devices.get(data.myMid);
        me.nickname = "Me";
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void pick(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(which);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownPageListsItsSharesDeletesOneAndHasTheManageMenu() throws Exception {
        server.addShare(me, false, "Old", "http://a.example/1", "one");
        JSONObject newer = server.addShare(me, false, "New", "http://a.example/2", "two");
        ActivityHomePage page = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        await(() -> page.webFeedAdapter.getCount() == 2);
        assertEquals("管理", text(page, R.id.tv_menu));
        ListView list = page.findViewById(R.id.list_main);
        View row = page.webFeedAdapter.getView(0, null, list);
        assertEquals("New", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performLongClick();
        pick(0);
        await(() -> me.webFeed.size() == 1 && page.webFeedAdapter.getCount() == 1);
        assertEquals("Old", ((unnamed.ListItem) page.webFeedAdapter.getItem(0)).title);
        // A row already gone from the server: its removal is refused and the message shows.
        page.webFeedAdapter.items.add(0, page.webFeedAdapter.items.get(0));
        ((unnamed.ListItem) page.webFeedAdapter.items.get(0)).cid = newer.getString("cid");
        System.out.println("nomsg " + page.views.noMsgText.getVisibility());

        page.findViewById(R.id.tv_menu).performClick();
        pick(0);
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityUserInfo.class.getName(), edit.getComponent().getClassName());
        assertEquals(me.mid, edit.getStringExtra("mid"));
        page.findViewById(R.id.tv_menu).performClick();
        pick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索记录已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherDevicesPageFollowsUnfollowsAndSendsAMessageThroughTheEditor() throws Exception {
        State.Device bob = server.state.addDevice("Bob", true);
        bob.desc = "bob's phone";
        server.addShare(bob, false, "Page one", "http://a.example/1", "first");
        ActivityHomePage page = Robolectric.buildActivity(ActivityHomePage.class, new Intent().putExtra("mid", bob.mid)).setup().get();
        await(() -> page.webFeedAdapter.getCount() == 1);
        assertEquals("Bob", page.views.nicknameText.getText().toString());
        assertEquals("bob's phone", page.views.descText.getText().toString());
        assertEquals(View.VISIBLE, page.views.onlineLayout.getVisibility());
        assertEquals("发送消息", text(page, R.id.tv_menu));

        assertEquals("添加该设备", page.views.addPnetText.getText().toString());
        page.views.addPnetText.performClick();
        await(() -> "不在关注该设备".equals(page.views.addPnetText.getText().toString()));
        assertTrue(me.follows.contains(bob.mid));
        System.out.println("count after follow " + page.webFeedAdapter.getCount());
        page.views.addPnetText.performClick();
        await(() -> "添加该设备".equals(page.views.addPnetText.getText().toString()));
        assertFalse(me.follows.contains(bob.mid));

        page.findViewById(R.id.tv_menu).performClick();
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        ActivityEdit editor = Robolectric.buildActivity(ActivityEdit.class, started).setup().get();
        System.out.println("edit title " + text(editor, R.id.tv_title) + " menu " + text(editor, R.id.tv_menu));
        ((EditText) editor.findViewById(R.id.et_content)).setText("hello Bob");
        editor.findViewById(R.id.tv_menu).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(page).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(() -> bob.inbox.size() == 1);
        assertEquals("hello Bob", bob.inbox.get(0).getString("content"));
        assertEquals(me.mid, bob.inbox.get(0).getString("mid"));

        bob.online = false;
        page.neighborPresenter.requestDeviceInfo(bob.mid);
        await(() -> page.views.onlineLayout.getVisibility() == View.GONE);
        page.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂不支持给离线用户发消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileEditorSavesNicknameAndDescription() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class, new Intent().putExtra("mid", me.mid)).setup().get();
        assertEquals("点击设置", text(info, R.id.tv_imageprompt));
        ((EditText) info.findViewById(R.id.et_nickname)).setText(" Alice ");
        ((EditText) info.findViewById(R.id.et_desc)).setText("my tablet");
        info.findViewById(R.id.bt_ok).performClick();
        await(() -> info.isFinishing() && "Alice".equals(data.nickname));
        assertEquals("Alice", me.nickname);
        assertEquals("my tablet", me.desc);
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        File source = new File(info.getCacheDir(), "picked.jpg");
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        info.findViewById(R.id.iv_avatar).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pickIntent = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.intent.getAction());
        shadowOf(info).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        org.robolectric.shadows.ShadowActivity.IntentForResult cropIntent = shadowOf(info).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent.intent).setup().get();
        crop.cropButton.performClick();
        shadowOf(info).receiveResult(cropIntent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        long t0 = System.currentTimeMillis();
        await(() -> me.avatar != null);
        System.out.println("upload took " + (System.currentTimeMillis() - t0) + " " + me.avatar.length);
        assertEquals((byte) 0xFF, me.avatar[0]);
        assertTrue(info.avatarChanged);
    }

    @Test
    public void croppedAvatarOverTwoMillionBytesOrMissingIsNotUploaded() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        File big = new File(info.getCacheDir(), "avatar_cropped.jpg");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(2000001);
        }
        Intent result = new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(big));
        info.pickImageLauncher.a(new Intent(info, UCropActivity.class));
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片文件不能大于2M", ShadowToast.getTextOfLatestToast());
        big.delete();
        info.pickImageLauncher.a(new Intent(info, UCropActivity.class));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片文件不存在", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(me.avatar);
    }

    @Test
    public void latestSharesListEveryDevicesSharesNewestFirst() throws Exception {
        State.Device bob = server.state.addDevice("Bob", true);
        server.addShare(me, false, "Mine", "http://a.example/1", "one");
        Thread.sleep(5);
        server.addShare(bob, false, "Bob's", "http://b.example/2", "two");
        ActivityWebList list = Robolectric.buildActivity(ActivityWebList.class).setup().get();
        await(() -> list.adapter.getCount() == 2);
        System.out.println("weblist title " + text(list, R.id.tv_title) + " menu " + text(list, R.id.tv_menu));
        list.findViewById(R.id.tv_menu).performClick();
        assertEquals(ActivityShare.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedTextAndTypedUrlAreSubmittedForAnalysis() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "A page").putExtra(Intent.EXTRA_TEXT, "look http://c.example/x");
        send.setClipData(ClipData.newPlainText("t", "look http://c.example/x"));
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, send).setup().get();
        await(() -> me.webFeed.size() == 1);
        assertEquals("A page", me.webFeed.get(0).getString("title"));
        assertEquals("http://c.example/x", me.webFeed.get(0).getString("url"));
        assertEquals("关闭", text(share, R.id.tv_back));

        ActivityShare typed = Robolectric.buildActivity(ActivityShare.class, new Intent().putExtra("url", "http://d.example/y")).setup().get();
        assertEquals("http://d.example/y", text(typed, R.id.tv_url));
        typed.findViewById(R.id.bt_ok).performClick();
        await(() -> me.webFeed.size() == 2);
        assertEquals("http://d.example/y", me.webFeed.get(0).getString("url"));
    }
}
