package com.valrinix.weilai.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.CredentialManager;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityMain;
import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.ui.PChatWebExplorer;
import com.valrinix.ui.StreamingTextView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.ChatServer;
import unnamed.ClientInterceptor;
import unnamed.ClientSetup;
import unnamed.JsonMessage;
import unnamed.NetworkReadyEvent;
import unnamed.SessionStore;
import vip.psou.pchat.R;

/** Chat sign-in (credential manager, fallback, /account/google/auth, the token at the next start) and the web explorer. */
@RunWith(RobolectricTestRunner.class)
public class PChatLoginTest {
    private ApiServer api;
    private ChatServer chat;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets each server take a free port, read back with port() and baseUrl(), so tests
        // never clash on a fixed one.
        api = ApiServer.start(0);
        chat = ChatServer.start(0);
        System.setProperty(ClientInterceptor.BASE_URL_SETTING, chat.baseUrl());
        HSApplication.instance.statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(api.port()));
        // Resets the login state held by the ClientSetup instance, which outlives the test's
        // activities, so each test starts logged out.
        ClientSetup.getInstance().state = 0;
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        System.clearProperty(ClientInterceptor.BASE_URL_SETTING);
        api.stop();
        chat.stop();
    }

    /**
     * Polls up to 300 times, about 15 s in all. Each round moves the main looper's clock 50 ms, so
     * tasks due in that window run, and then sleeps 50 ms for the servers' threads. The final
     * assert fails the test if done still does not hold.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityPChatLogin open() {
        return Robolectric.buildActivity(ActivityPChatLogin.class, new Intent("psou.google.login")).setup().get();
    }

    /**
     * Signed in means three things at once: the ClientSetup state is LOGGED_IN, the web view is
     * visible, and its last loaded URL is the chat site.
     */
    private static boolean signedIn(ActivityPChatLogin a) {
        return ClientSetup.getInstance().state == ClientSetup.LOGGED_IN && a.webView.getVisibility() == View.VISIBLE
                && "https://www.nimbus.example".equals(shadowOf(a.webView).getLastLoadedUrl());
    }

    /**
     * Builds a token of three dot-separated parts whose first and last parts are fixed. Only the
     * middle part changes: the claims {"exp":N}, encoded as URL-safe Base64 without padding or
     * line breaks. For example, jwt(now + 600) expires ten minutes after now and jwt(now - 5) five
     * seconds before.
     */
    private static String jwt(long expSeconds) {
        String claims = "{\"exp\":" + expSeconds + "}";
        return "eyJhbGciOiJIUzI1NiJ9." + android.util.Base64.encodeToString(claims.getBytes(),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP) + ".c2ln";
    }

    /**
     * Returns the index of the grid item titled PChat登录, or -1 while it is not listed, so callers
     * can poll it until it appears.
     */
    private static int loginEntry(ActivityMain main) {
        for (int i = 0; i < main.adapter.getCount(); i++) {
            if ("PChat登录".equals(main.adapter.items.get(i).title)) return i;
        }
        return -1;
    }

    /**
     * Collects the msg field of every JsonMessage posted on the default bus, delivered on the main
     * thread. optString gives an empty string when msg is missing.
     */
    public static final class Heard {
        final List<String> messages = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(JsonMessage message) {
            messages.add(message.json.optString("msg"));
        }
    }

    @Test
    public void signInFromTheMainScreenTradesTheIdTokenForASessionAndShowsTheChatSite() throws Exception {
        ActivityMain first = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> first.app.dataManager.currentUser != null);
        // The second login (ret 0) gives the device id; the main screen shows the entry from then on.
        EventBus.getDefault().post(new NetworkReadyEvent());
        await(() -> !HSApplication.instance.deviceInfo.deviceId.isEmpty());
        await(() -> loginEntry(first) >= 0);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.adapter.getView(loginEntry(main), null, null).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Resolving through the package manager checks where the started intent actually lands.
        assertEquals(ActivityPChatLogin.class.getName(), main.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        ActivityPChatLogin login = Robolectric.buildActivity(ActivityPChatLogin.class, started).setup().get();
        assertEquals("Google登录PChat", ((TextView) login.findViewById(login.titleViewId)).getText().toString());
        assertEquals(View.GONE, login.webView.getVisibility());
        CredentialManager.setNextAnswer("google-id-token-1");
        login.findViewById(R.id.sign_in_button).performClick();
        await(() -> signedIn(login));
        assertTrue(chat.lastBody("/account/google/auth").contains("google-id-token-1"));
        assertTrue(chat.verify(SessionStore.getToken()));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScriptsLoginBeatOpensSignInAndTheStoryGoesOnLoggedIn() throws Exception {
        ActivityPChatPlay.isLocalScene = false;
        ActivityPChatPlay play = Robolectric.buildActivity(ActivityPChatPlay.class, new Intent("pchat.v1.play")).setup().get();
        StreamingTextView text = (StreamingTextView) play.views.narrationText;
        StringBuffer narration = new StringBuffer();
        // Every stream step appends the whole current text, so narration keeps a snapshot of each
        // step. The search below then finds the phrase even after the text moves on.
        text.setOnStreamProgressListener(() -> narration.append(text.getText()).append('\n'));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(3); // 登录: the pchat_login beat asks "是否登录"
        // Compares by identity: the latest dialog stays the menu until the question dialog shows.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != menu && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 answers the question, which starts the login screen for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> shadowOf(play).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(play).getNextStartedActivityForResult().intent;

        ActivityPChatLogin login = Robolectric.buildActivity(ActivityPChatLogin.class, started).setup().get();
        CredentialManager.setNextAnswer("google-id-token-4");
        login.findViewById(R.id.sign_in_button).performClick();
        await(() -> signedIn(login));
        login.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(login.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the test
        // delivers one. A cancelled result with no data must still lead to the logged-in
        // narration.
        shadowOf(play).receiveResult(started, Activity.RESULT_CANCELED, null);
        await(() -> narration.indexOf("已获取登录信息") >= 0);
    }

    @Test
    public void theStoredTokenIsCheckedAtTheNextStart() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Valid: the login screen logs in by itself.
        SessionStore.setToken(jwt(now + 600));
        ActivityPChatLogin login = open();
        await(() -> signedIn(login));

        // Expired or malformed: no auto-login, and the main screen's start says "登录失效".
        for (String token : new String[] {jwt(now - 5), "not-a-jwt"}) {
            ClientSetup.getInstance().state = 0;
            SessionStore.setToken(token);
            ActivityPChatLogin again = open();
            // One idle runs what the start posted without moving the clock, and the checks then
            // show that no login began from this token.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, again.webView.getVisibility());
            assertEquals(0, ClientSetup.getInstance().state);
        }
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        Robolectric.buildActivity(ActivityMain.class).setup();
        await(() -> heard.messages.contains("登录失效"));
        assertEquals(0, ClientSetup.getInstance().state);
    }

    @Test
    public void anExpiredSessionFromTheServerDoesNotLogIn() throws Exception {
        chat.sessionSeconds(-1);
        ActivityPChatLogin login = open();
        CredentialManager.setNextAnswer("google-id-token-2");
        login.findViewById(R.id.sign_in_button).performClick();
        await(() -> !SessionStore.getToken().isEmpty());
        // Once a token is stored, one more idle runs what was posted after it, so the checks see
        // the final state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.verify(SessionStore.getToken()));
        assertEquals(0, ClientSetup.getInstance().state);
        assertEquals(View.GONE, login.webView.getVisibility());
    }

    @Test
    public void cancelShowsItsMessageAndOtherErrorsFallBackToTheOlderSignIn() throws Exception {
        ActivityPChatLogin login = open();
        CredentialManager.setNextAnswer(new GetCredentialCancellationException("closed"));
        login.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户取消了登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());

        // Any other error opens the older sign-in screen: cancelled there, then an error, then a token.
        Intent[] results = {null, new Intent(), new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token-3")};
        int[] codes = {0, -1, -1};
        String[] toasts = {"用户取消了登录", "12501: Sign in cancelled", "登录成功"};
        for (int i = 0; i < 3; i++) {
            // Any credential error other than cancellation, queued again for each click.
            CredentialManager.setNextAnswer(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "none"));
            login.findViewById(R.id.sign_in_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
            shadowOf(login).receiveResult(signIn, codes[i], results[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        await(() -> signedIn(login));
        assertTrue(chat.lastBody("/account/google/auth").contains("google-id-token-3"));
    }

    @Test
    public void webExplorerShowsTheUrlItIsOpenedWith() {
        Intent open = new Intent("icesword.openwebpage").putExtra("url", "https://example.org/page");
        assertEquals(PChatWebExplorer.class.getName(),
                HSApplication.instance.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        PChatWebExplorer web = Robolectric.buildActivity(PChatWebExplorer.class, open).setup().get();
        assertEquals("https://example.org/page", shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_host)).getLastLoadedUrl());
        PChatWebExplorer plain = Robolectric.buildActivity(PChatWebExplorer.class, new Intent("icesword.openwebpage")).setup().get();
        assertEquals("https://www.chatsite.example", shadowOf((android.webkit.WebView) plain.findViewById(R.id.wv_host)).getLastLoadedUrl());
    }
}
