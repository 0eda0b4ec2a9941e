/*
 * Runs the device home page, profile editor, share list and share submission against an ApiServer
 * started for each test. The app is logged in first, and a second online device is added, so
 * own-page and other-page behaviour can both be checked. Each test changes server-side
 * State.Device objects (feeds, follows, inbox, avatar) directly and then waits with await for the
 * UI or the server state to catch up. It also drives dialogs by item index and hands activity
 * results between separately built activities.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.psou.pchat.TestSupport.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.greenrobot.eventbus.EventBus;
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

/** Device home pages, the profile editor, shares and the text editor, logged in to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageJobsTest {
    private ApiServer server;
    private HSApplication app;
    private PSOUDataManager data;
    private State.Device me;
    private State.Device bob;

    @Before
    public void setUp() throws Exception {
        // Passing null starts the server with its default state; this must happen before the app
        // sends any request.
        server = vip.psou.pchat.TestSupport.startApiServer(null);
        app = HSApplication.instance;
        data = app.dataManager;
        app.loadDefaultConfig();
        // Login waits until the session has an IP address; posting NetworkReadyEvent before that
        // point would start the login too early.
        await(() -> !app.session.ipAddress.isEmpty());
        EventBus.getDefault().post(new NetworkReadyEvent());
        await(() -> data.currentUser != null);
        // The server's device entry for the logged-in user, found by the mid the app received, is
        // where the tests add shares and read results.
        me = server.state.devices.get(data.myMid);
        bob = server.state.addDevice("Bob", true);
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void choose(int which) {
        // Picks the item at the given index in the most recent AlertDialog, then drains the main
        // looper so the choice's handler has run before the next assert.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityHomePage page(String mid, int rows) throws Exception {
        ActivityHomePage page = Robolectric.buildActivity(ActivityHomePage.class, new Intent().putExtra("mid", mid)).setup().get();
        // Waiting for the row count alone could return while a reload is still under way; a hidden
        // loading layout means the feed request has finished.
        await(() -> page.webFeedAdapter.getCount() == rows && page.views.loadingLayout.getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void ownPageFromTheGridShowsItsSharesAndTheManageMenu() throws Exception {
        // This is the grid entry's intent with no "mid" extra; the manage menu and the own mid in
        // the edit intent below show that it opens the logged-in user's own page.
        Intent grid = new Intent("psou.openhomepage").setPackage(app.getPackageName()).putExtra("nickname", "");
        assertEquals(ActivityHomePage.class.getName(), app.getPackageManager().resolveActivity(grid, 0).activityInfo.name);
        server.addShare(me, false, "Old", "http://a.example/1", "one");
        server.addShare(me, false, "New", "http://a.example/2", "two");
        ActivityHomePage page = Robolectric.buildActivity(ActivityHomePage.class, grid).setup().get();
        await(() -> page.webFeedAdapter.getCount() == 2);
        assertEquals("管理", text(page, R.id.tv_menu));
        // Row 0 is the share added last, so the feed is shown newest first.
        View row = page.webFeedAdapter.getView(0, null, page.views.listMain);
        assertEquals("New", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        assertEquals("http://a.example/2", shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        page.views.menuText.performClick();
        // On the own page, item 0 of the manage menu opens the profile editor and item 1 clears
        // the search history.
        choose(0);
        Intent edit = shadowOf(page).getNextStartedActivity();
        // Joining class name and mid checks both in one assert: the editor opened is
        // ActivityUserInfo, for the own mid.
        assertEquals(ActivityUserInfo.class.getName() + me.mid, edit.getComponent().getClassName() + edit.getStringExtra("mid"));
        page.views.menuText.performClick();
        choose(1);
        assertEquals("搜索记录已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletesAFeedItemAndAnItemGoneFromTheServerIsRefused() throws Exception {
        server.addShare(me, false, "Kept", "http://a.example/1", "");
        server.addShare(me, false, "Gone", "http://a.example/2", "");
        ActivityHomePage page = page(me.mid, 2);
        // The server's feed is also newest first, so index 0 is the "Gone" share, which page row 0
        // still shows. Deleting that row then gets the "内容不存在" refusal.
        me.webFeed.remove(0);
        page.webFeedAdapter.getView(0, null, page.views.listMain).performLongClick();
        choose(0);
        await(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 is "Kept", which is still on the server; deleting it empties the feed and shows
        // the empty-list text.
        page.webFeedAdapter.getView(1, null, page.views.listMain).performLongClick();
        choose(0);
        await(() -> me.webFeed.isEmpty() && page.views.noMsgText.getVisibility() == View.VISIBLE);
        assertEquals("（空）", page.views.noMsgText.getText().toString());
    }

    @Test
    public void otherDevicesPageFollowsAndSendsAMessageThroughTheEditor() throws Exception {
        server.addShare(bob, false, "Page one", "http://a.example/1", "first");
        ActivityHomePage page = page(bob.mid, 1);
        assertEquals("Bob", page.views.nicknameText.getText().toString());
        assertEquals(View.VISIBLE, page.views.onlineLayout.getVisibility());
        assertEquals("添加该设备", page.views.addPnetText.getText().toString());
        page.views.addPnetText.performClick();
        // The follow reloads the profile and then the feed, whose rows are replaced, not doubled.
        await(() -> "不在关注该设备".equals(page.views.addPnetText.getText().toString())
                && page.views.loadingLayout.getVisibility() == View.GONE);
        // The follow is recorded on the logged-in device's follows list on the server, not on the
        // followed device.
        assertTrue(me.follows.contains(bob.mid));
        assertEquals(1, page.webFeedAdapter.getCount());

        assertEquals("发送消息", text(page, R.id.tv_menu));
        page.views.menuText.performClick();
        // The editor is started for a result, so its result has to be handed back to the page by
        // hand.
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        ActivityEdit editor = Robolectric.buildActivity(ActivityEdit.class, started).setup().get();
        assertEquals("发送", text(editor, R.id.tv_menu));
        ((EditText) editor.findViewById(R.id.et_content)).setText("hello Bob");
        editor.findViewById(R.id.tv_menu).performClick();
        // Robolectric does not pass results between activities built separately, so the editor's
        // result code and intent are given to the page explicitly. The message is only sent after
        // this call.
        shadowOf(page).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(() -> bob.inbox.size() == 1);
        assertEquals("hello Bob", bob.inbox.get(0).getString("content"));

        bob.online = false;
        // Marking the device offline on the server changes nothing until the page asks for the
        // device info again.
        page.neighborPresenter.requestDeviceInfo(bob.mid);
        await(() -> page.views.onlineLayout.getVisibility() == View.GONE);
        page.views.menuText.performClick();
        // The refusal toast may be posted to the main looper, so it is drained before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂不支持给离线用户发消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowedDeviceOpensFollowedAndIsUnfollowed() throws Exception {
        // The follow is set on the server before the page opens, so the page starts in the
        // followed state and a click removes the follow.
        me.follows.add(bob.mid);
        ActivityHomePage page = page(bob.mid, 0);
        assertEquals("已关注该设备\n点击移除对该设备的关注", page.views.pnetPromptText.getText().toString());
        page.views.addPnetText.performClick();
        await(() -> "点击添加该设备到我的关注列表".equals(page.views.pnetPromptText.getText().toString()));
        assertTrue(me.follows.isEmpty());
    }

    @Test
    public void profileEditorSavesNicknameAndDescription() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class, new Intent().putExtra("mid", me.mid)).setup().get();
        assertEquals("点击设置", text(info, R.id.tv_imageprompt));
        ((EditText) info.findViewById(R.id.et_nickname)).setText(" Alice ");
        ((EditText) info.findViewById(R.id.et_desc)).setText("my tablet");
        info.findViewById(R.id.bt_ok).performClick();
        // Save finishes the activity only after the update, so both conditions are awaited
        // together.
        await(() -> info.isFinishing() && "Alice".equals(data.nickname));
        assertEquals("Alice", me.nickname);
        assertEquals("my tablet", me.desc);
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        // No "mid" extra is given here; the avatar upload still goes to the logged-in device's
        // entry on the server.
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        File picked = new File(info.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 800 by 600 JPEG gives the crop screen a real image to decode.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        info.findViewById(R.id.iv_avatar).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is returned as a file Uri, the way a gallery returns its content.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropButton.performClick();
        // The crop result is handed back by hand, as with the editor above; this is what starts
        // the upload that sets avatarChanged.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(() -> info.avatarChanged);
        // The server's copy of the avatar is non-null and its second byte matches the expected
        // value, so the uploaded bytes reached the server.
        assertEquals((byte) 0xD8, me.avatar[1]);
    }

    @Test
    public void aCroppedAvatarOverTwoMillionBytesOrMissingIsNotUploaded() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        File cropped = new File(info.getCacheDir(), "avatar_cropped.jpg");
        try (RandomAccessFile f = new RandomAccessFile(cropped, "rw")) {
            // 2000001 bytes is one byte over 2,000,000, the smallest file size the size check
            // refuses.
            f.setLength(2000001);
        }
        Intent result = new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped));
        // The first pass gets the too-large message for the 2000001-byte file; the file is then
        // deleted, so the same result Uri gets the missing-file message on the second pass.
        for (String message : new String[] {"图片文件不能大于2M", "图片文件不存在"}) {
            info.pickImageLauncher.a(new Intent(info, UCropActivity.class));
            shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            cropped.delete();
        }
        // Neither attempt reaches the server.
        assertNull(me.avatar);
    }

    @Test
    public void latestSharesListEveryDevicesSharesAndOpenTheSharersPage() throws Exception {
        server.addShare(me, false, "Mine", "http://a.example/1", "one");
        // The short pause makes the second device's share strictly newer, so the newest-first list
        // reliably puts it at row 0.
        Thread.sleep(5);
        server.addShare(bob, false, "Bob's", "http://b.example/2", "two");
        ActivityWebList list = Robolectric.buildActivity(ActivityWebList.class).setup().get();
        await(() -> list.adapter.getCount() == 2);
        assertEquals("最新分享", text(list, R.id.tv_title));
        // A row click opens the sharer's page, identified by the sharer's mid.
        list.adapter.getView(0, null, null).performClick(); // Bob's, the newest
        assertEquals(bob.mid, shadowOf(list).getNextStartedActivity().getStringExtra("mid"));
        list.findViewById(R.id.tv_menu).performClick();
        assertEquals(ActivityShare.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedTextAndATypedUrlAreSubmittedForAnalysisOnceLoggedIn() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "A page").putExtra(Intent.EXTRA_TEXT, "look http://c.example/x");
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, send).setup().get();
        // A share sent in is submitted on its own once the screen opens, with no button press.
        await(() -> me.webFeed.size() == 1);
        assertEquals("A page", me.webFeed.get(0).getString("title"));
        assertEquals("关闭", text(share, R.id.tv_back));

        // A url passed as an extra waits for the OK button instead.
        ActivityShare typed = Robolectric.buildActivity(ActivityShare.class, new Intent().putExtra("url", "http://d.example/y")).setup().get();
        typed.findViewById(R.id.bt_ok).performClick();
        await(() -> me.webFeed.size() == 2);
        // The new share is at index 0 because the server feed is newest first.
        assertEquals("http://d.example/y", me.webFeed.get(0).getString("url"));

        // With loginStage set to 1, the same send intent builds a screen without the submit
        // button.
        data.loginStage = 1;
        assertNull(Robolectric.buildActivity(ActivityShare.class, send).setup().get().findViewById(R.id.bt_ok));
    }
}
