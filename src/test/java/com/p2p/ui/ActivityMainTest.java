/*
 * Robolectric tests for the main screen and the startup sync, run against a local API server whose
 * State the tests edit directly: devices, tokens, cookies, follows. The app-wide HSApplication and
 * its PSOUDataManager hold the synced state, so most tests build ActivityMain and then poll that
 * manager until the sync has filled it; EventBus posts drive re-syncs (NetworkReadyEvent) and
 * screen changes (JsonMessage codes). db.xml in the cache directory is read back to check what was
 * persisted, and tearDown resets the bus and stops the server.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.psou.pchat.TestSupport.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.State;
import unnamed.AppItem;
import unnamed.CacheDirectory;
import unnamed.ClientSetup;
import unnamed.JsonMessage;
import unnamed.LoginEvent;
import unnamed.MsgItem;
import unnamed.NetworkReadyEvent;
import unnamed.SessionStore;
import unnamed.SidResult;
import vip.psou.pchat.R;

/** The main screen and the startup sync (server config, get_mid, login, the fetches) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private ApiServer server;
    private HSApplication app;
    private PSOUDataManager data;

    @Before
    public void setUp() throws Exception {
        server = vip.psou.pchat.TestSupport.startApiServer(null);
        // The same application instance the activities use, so fields set on data are what the
        // screen sees.
        app = HSApplication.instance;
        data = app.dataManager;
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static String db() throws Exception {
        // Reads db.xml fresh on each call, so it shows what the last flush wrote.
        return new String(Files.readAllBytes(CacheDirectory.getFile("db.xml").toPath()), "utf-8");
    }

    private static MsgItem msg(String mid, String nickname, String content, int type, long time) {
        MsgItem m = new MsgItem();
        m.mid = mid;
        m.nickname = nickname;
        m.content = content;
        m.type = type;
        // Only the start time is set; createTime must already exist on a new MsgItem.
        m.createTime.startTime = new Date(time);
        return m;
    }

    /** Another device sends a text to this one through the server. */
    private void sendMsg(State.Device from, State.Device to, String content) throws Exception {
        // A fresh cookie written into the server's record of the sender and then sent with the
        // request acts as that device's session.
        from.cookie = State.newId();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url("op.py/send_msg")).openConnection();
        c.setDoOutput(true);
        // Form body: only the content is URL-encoded; cookie and mid go as they are.
        c.getOutputStream().write(("cookie=" + from.cookie + "&mid=" + to.mid + "&content=" + URLEncoder.encode(content, "utf-8")).getBytes("utf-8"));
        // The message only counts as sent when the JSON reply carries ret 0.
        assertTrue(new String(c.getInputStream().readAllBytes(), "utf-8").contains("\"ret\":0"));
    }

    private static long watchers() {
        // Counts live threads named network watcher; the cookie test uses it both to wait for
        // quiet and to stop early on a runaway.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && "network watcher".equals(t.getName())).count();
    }

    public static class Logins {
        public int count;

        @Subscribe
        public void onEvent(LoginEvent event) {
            // Counts every LoginEvent while registered, so the cookie test can require exactly one
            // login.
            count++;
        }
    }

    @Test
    public void startupSyncLogsInAndTheMainScreenShowsTheServersData() throws Exception {
        // Bob is expected later as the first user of the second neighbor group.
        server.state.addDevice("Bob", true);
        // The manifest's launcher entry is the main screen, and it shows its layout.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher intent resolves to ActivityMain, so the manifest entry is what starts the
        // main screen.
        assertEquals(ActivityMain.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, launcher).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.gv_main).getVisibility());
        // Waits for the whole sync: the current user set, two neighbor groups and seven app items.
        await(() -> data.currentUser != null && data.neighborGroups.size() == 2 && data.appItems.size() == 7);
        State.Device me = server.state.devices.get(data.myMid);
        // loginStage 2 plus a token and cookie equal to the server's record for this mid show a
        // completed login.
        assertEquals(2, data.loginStage);
        assertEquals(me.token, data.token);
        assertEquals(me.cookie, data.cookie);
        // Both token and mid appear as XML attributes in db.xml, so the login was persisted.
        assertTrue(db().contains("token=\"" + me.token + "\"") && db().contains("mid=\"" + me.mid + "\""));
        assertEquals("Bob", data.neighborGroups.get(1).users.get(0).nickname);

        int at = -1;
        for (int i = 0; i < main.adapter.getCount(); i++) {
            if ("文件管理".equals(main.adapter.items.get(i).title)) at = i;
        }
        // The file manager item must sit seven places before the end of the grid, the first of its
        // last seven entries.
        assertEquals(main.adapter.getCount() - 7, at);
        main.adapter.getView(at, null, null).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("psou.filemanager", started.getAction());
        // The default passed is true, so this passes only if the click put choose=false on the
        // intent.
        assertFalse(started.getBooleanExtra("choose", true));
        // The server has no nickname for a new device: the first-run prompt shows.
        assertTrue(main.dialog.isShowing());
    }

    @Test
    public void repliesGzippedInAnotherCharsetAreDecodedInIt() throws Exception {
        server.state.addDevice("小明", true);
        // Between the app and the stand-in: its replies gzipped in GBK, the config naming this proxy.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", ex -> {
            // substring(1) drops the leading slash so the path has the same form the test passes
            // to server.url elsewhere, like op.py/send_msg.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url(ex.getRequestURI().toString().substring(1))).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            // Only the first value of each request header is forwarded.
            ex.getRequestHeaders().forEach((k, v) -> c.setRequestProperty(k, v.get(0)));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            // A reply naming the server's port is rewritten to name the proxy's, so follow-up
            // requests built from it also come through here.
            String text = new String(c.getInputStream().readAllBytes(), "utf-8")
                    .replace("\"port\":" + server.port(), "\"port\":" + proxy.getAddress().getPort());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
                // Re-encoded as GBK and gzipped, with headers saying so; reading it as UTF-8 or
                // without gunzipping would garble the nickname.
                zip.write(text.getBytes("GBK"));
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=GBK");
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            // The body is built in full first, so it goes out with a fixed length.
            ex.sendResponseHeaders(200, out.size());
            ex.getResponseBody().write(out.toByteArray());
            ex.close();
        });
        proxy.start();
        // Pointed at the proxy before the activity is built and starts its sync.
        app.statsMgr.config.put("config_port", String.valueOf(proxy.getAddress().getPort()));
        try {
            Robolectric.buildActivity(ActivityMain.class).setup();
            await(() -> data.currentUser != null && data.neighborGroups.size() == 2);
            assertEquals("小明", data.neighborGroups.get(1).users.get(0).nickname);
        } finally {
            // stop(0) closes the proxy at once, even when an assertion failed.
            proxy.stop(0);
        }
    }

    @Test
    public void loginRetCodesKeepOrRenewTheToken() throws Exception {
        State.Device bob = server.state.addDevice("Bob", true);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> data.currentUser != null);
        String token = data.token;
        State.Device me = server.state.devices.get(data.myMid);
        // Edits the server's record after the first login, so only a later sync can bring these
        // values to the app.
        me.nickname = "Alice";
        me.avatar = new byte[] {(byte) 0xFF, (byte) 0xD8};
        me.follows.add(bob.mid);

        // ret 0: the token the device holds; the profile comes from the login reply.
        EventBus.getDefault().post(new NetworkReadyEvent());
        // Waits for both the nickname and one friend, Bob, whom this device now follows.
        await(() -> "Alice".equals(data.nickname) && data.neighborFriends.size() == 1);
        assertEquals(token, data.token);
        assertEquals(me.mid, app.profile.mid);
        assertEquals("Bob", data.neighborFriends.get(0).nickname);
        // With nickname and avatar now set, the first-run prompt is no longer shown.
        assertFalse(main.dialog.isShowing());

        // ret 2: a token the server does not know is replaced and old search results are dropped.
        data.token = "unknown";
        // A stale search result that the renewed login must clear.
        data.sidResults.put("s1", new SidResult());
        EventBus.getDefault().post(new NetworkReadyEvent());
        // Waits only for the token to change; the asserts then pin it to the server's token and
        // check it reached db.xml.
        await(() -> !data.token.equals("unknown"));
        assertEquals(me.token, data.token);
        assertTrue(data.sidResults.isEmpty());
        assertTrue(db().contains("token=\"" + me.token + "\""));
    }

    @Test
    public void dbXmlKeepsMidTokenAndUpTo21MessagesAFriend() {
        data.myMid = "m1";
        data.token = "t1";
        ArrayList<MsgItem> list = new ArrayList<>();
        // 25 messages whose content holds &, <, >, a newline and a CJK character, so db.xml must
        // escape and restore them; type is 1 for even i and 2 for odd i.
        for (int i = 0; i < 25; i++) list.add(msg("bob", "Bob", "a&b <" + i + "> 中\n", 1 + i % 2, 1000L * i));
        data.friendMap.put("bob", list);
        // Writes db.xml; a newly built manager then comes up with the written mid, token and
        // messages.
        data.flushToDb();
        PSOUDataManager again = new PSOUDataManager();
        assertEquals("m1", again.myMid);
        assertEquals("t1", again.token);
        // Of 25 messages, 21 come back.
        assertEquals(21, again.friendMap.get("bob").size());
        // Index 3 holds message i=3, with type 1 + 3 % 2 = 2, so the first 21 are the ones kept,
        // in order, and the text survives escaping.
        assertEquals("a&b <3> 中\n", again.friendMap.get("bob").get(3).content);
        assertEquals(2, again.friendMap.get("bob").get(3).type);
    }

    @Test
    public void mainScreenShowsDigestClockLoadingAndSlidesThePanel() throws Exception {
        ArrayList<MsgItem> bob = new ArrayList<>();
        // Bob's messages are out of time order: hello at 2000 ms, hi at 1000 ms.
        bob.add(msg("bob", "Bob", "hello", 1, 2000));
        bob.add(msg("bob", "Bob", "hi", 2, 1000));
        ArrayList<MsgItem> carol = new ArrayList<>();
        carol.add(msg("carol", "Carol", "yo", 2, 5000));
        // carol is put first, yet the asserts expect Bob's row first.
        data.friendMap.put("carol", carol);
        data.friendMap.put("bob", bob);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView messages = main.findViewById(R.id.lv_msg);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals(2, messages.getAdapter().getCount());
        // A row is the nickname followed by each content plus a newline, oldest first: hi at 1000
        // then hello at 2000.
        assertEquals("Bobhi\nhello\n", ((MsgItem) messages.getAdapter().getItem(0)).content);
        assertEquals("Carolyo\n", ((MsgItem) messages.getAdapter().getItem(1)).content);

        // After just over a second the clock has ticked, so the date shows today in yyyy-MM-dd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TextView date = main.findViewById(R.id.tv_date);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.getText().toString());
        View colon = main.findViewById(R.id.tv_time_fenhao);
        int before = colon.getVisibility();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // One more second flips the colon's visibility.
        assertNotEquals(before, colon.getVisibility());

        View loading = main.findViewById(R.id.rl_loading);
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        // No idling between post and check: the loading view changes while the event is posted on
        // the test's main thread.
        assertEquals(View.VISIBLE, loading.getVisibility());
        EventBus.getDefault().post(new JsonMessage(1));
        assertEquals(View.GONE, loading.getVisibility());

        View panel = main.findViewById(R.id.rl_msgbox);
        int header = main.findViewById(R.id.rl_myinfo).getHeight();
        EventBus.getDefault().post(new JsonMessage(30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(main.panelHidden);
        // Code 30 slides the panel to a translationY of header height minus panel height; 600 ms
        // lets the animation finish.
        assertEquals(header - panel.getHeight(), panel.getTranslationY(), 0.5f);
        EventBus.getDefault().post(new JsonMessage(29));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Code 29 brings it back to no offset.
        assertEquals(0f, panel.getTranslationY(), 0.5f);
    }

    @Test
    public void firstRunPromptShowsWhileNicknameEmptyOrNoAvatar() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        data.nickname = "";
        data.avatarSet = true;
        // Code 10 rechecks the prompt: with an empty nickname it shows even though an avatar is
        // set.
        EventBus.getDefault().post(new JsonMessage(10));
        assertTrue(main.dialog.isShowing());
        data.nickname = "Alice";
        data.avatarSet = false;
        EventBus.getDefault().post(new JsonMessage(10));
        // A nickname without an avatar still shows it.
        assertTrue(main.dialog.isShowing());
        data.avatarSet = true;
        EventBus.getDefault().post(new JsonMessage(10));
        // Only both together hide it.
        assertFalse(main.dialog.isShowing());
    }

    @Test
    public void aReSyncWithTheNicknameUnsetShowsThePromptAgainAndChecksTheChatToken() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The server has no nickname for a new device, so the first sync ends with the prompt
        // showing.
        await(() -> data.currentUser != null && main.dialog != null && main.dialog.isShowing());
        // The payload's exp is now in seconds plus 3600, an hour ahead.
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes("utf-8"));
        SessionStore.setToken("e30." + payload + ".sig");
        // State 0 before the event, so reaching LOGGED_IN shows the re-sync went through sign-in
        // with this token.
        ClientSetup.getInstance().state = 0;
        EventBus.getDefault().post(new NetworkReadyEvent());
        await(() -> ClientSetup.getInstance().state == ClientSetup.LOGGED_IN);
        assertTrue(main.dialog.isShowing());
        // The dialog's checkBox is attached inside that dialog's own window, so the showing prompt
        // is the one the activity holds.
        assertSame(main.dialog.getWindow().getDecorView(), main.dialog.checkBox.getRootView());
    }

    @Test
    public void anExpiredCookieRecoversWithOneLoginAndTheWatchersSettle() throws Exception {
        Robolectric.buildActivity(ActivityMain.class).setup();
        // Starts only once the first sync's watcher threads are gone, so any counted later belong
        // to the recovery.
        await(() -> data.currentUser != null && watchers() == 0);
        State.Device me = server.state.devices.get(data.myMid);
        // A new cookie on the server leaves the app's stored one dead.
        me.cookie = State.newId();
        Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        // Two requests carry the dead cookie at once.
        app.nodeMgr.refresh();
        app.nodeMgr.refresh();
        // Runs the app for 8 s, or until the watchers multiply.
        for (int i = 0; i < 160 && watchers() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Both failing requests must share one login, leave no watcher running and end with the
        // cookie the server holds for this device.
        assertEquals(1, logins.count);
        assertEquals(0, watchers());
        assertEquals(me.cookie, data.cookie);
    }

    @Test
    public void messagesFromOtherDevicesShowInTheNextMainScreensDigestBySender() throws Exception {
        State.Device bob = server.state.addDevice("Bob", true);
        State.Device carol = server.state.addDevice("Carol", true);
        Robolectric.buildActivity(ActivityMain.class).setup();
        await(() -> data.currentUser != null);
        State.Device me = server.state.devices.get(data.myMid);
        // Two senders, so the digest should end up with two rows.
        sendMsg(bob, me, "hi from Bob");
        sendMsg(carol, me, "hi from Carol");
        // A re-sync fetches the waiting messages; the wait ends once both senders are in
        // friendMap.
        EventBus.getDefault().post(new NetworkReadyEvent());
        await(() -> data.friendMap.size() == 2);
        // A recv type in db.xml shows the incoming messages were saved.
        assertTrue(db().contains("type=\"recv\""));

        // A fresh ActivityMain builds its digest from the saved messages.
        ActivityMain next = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView messages = next.findViewById(R.id.lv_msg);
        assertEquals(View.VISIBLE, messages.getVisibility());
        // Compared as a set, so the row order doesn't matter.
        Set<String> digest = new HashSet<>();
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            digest.add(((MsgItem) messages.getAdapter().getItem(i)).content);
        }
        assertEquals(Set.of("Bobhi from Bob\n", "Carolhi from Carol\n"), digest);
    }
}
