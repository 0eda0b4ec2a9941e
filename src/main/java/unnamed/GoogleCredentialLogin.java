/*
 * The shared instance holds the sign-in screen, the credential manager and the requester.
 * loginWithToken sends the Google ID token as JSON to the service's auth URL without blocking. Its
 * response callback turns any answer without a usable token into a logged failure and a toast;
 * otherwise it stores the session token and starts the account login.
 */
package unnamed;

import android.widget.Toast;

import androidx.credentials.CredentialManager;

import com.valrinix.weilai.google.ActivityPChatLogin;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat sign-in controller, one for the process: asks the credential manager for a Google ID
 * token (with the older sign-in as fallback), then trades the token at the chat service's
 * /account/google/auth for the chat session token (a JWT), which is stored and logs the account in.
 */
public final class GoogleCredentialLogin extends GoogleSignInWrapper {
    public static GoogleCredentialLogin instance;

    public ActivityPChatLogin activity;
    public CredentialManager credentialManager;
    public CredentialRequester requester;
    /** Told the token once one is had (its target is the sign-in screen). */
    public PChatCallbackHub callback;

    /**
     * POST {"id_token": token} to the auth endpoint; a {"ret":0,"token":jwt} answer stores the
     * session token and logs in (the screen then shows the chat site).
     */
    public void loginWithToken(String idToken, ActivityPChatLogin activity) {
        // pageState supplies both the auth URL and the HTTP client used for this call.
        ChatApiClient api = activity.pageState;
        JSONObject body = new JSONObject();
        try {
            body.put("id_token", idToken);
        } catch (JSONException e) {
            Logger2.report(e);
            return;
        }
        RequestBuilder builder = new RequestBuilder();
        builder.url(api.authUrl);
        builder.method("POST", CommonUtils.createRequestBody(body.toString(), MediaTypes.parse("application/json; charset=utf-8")));
        // enqueue returns at once, and the callbacks may run off the UI thread, so toasts go
        // through runOnUiThread.
        new HttpCall(api.httpClient, new ChatHttpRequest(builder)).enqueue(new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                String text;
                // try-with-resources closes the response once the body is read; a failure while
                // reading is routed to onFailure.
                try (HttpResponse r = response) {
                    text = r.body.string();
                } catch (RuntimeException e) {
                    onFailure(new IOException(e));
                    return;
                }
                // token stays empty unless the HTTP status was successful and ret is 0. A missing
                // token field also leaves it empty, and text that is not JSON falls through to the
                // failure branch.
                String token = "";
                try {
                    JSONObject json = new JSONObject(text);
                    if (response.successful && json.optInt("ret", -1) == 0) token = json.optString("token");
                } catch (JSONException e) {
                    Log2.tag("PCHAT_GOOGLE").warn("auth answer is not JSON: %s", text);
                }
                if (token.isEmpty()) {
                    PChatCallbackHub.logLoginFailure(new Exception("auth failed: " + response.code));
                    activity.runOnUiThread(() -> Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                // The session token is saved before startLogin is called, and startLogin receives
                // the Google ID token, not the session token.
                SessionStore.setToken(token);
                activity.authManager.startLogin(idToken, activity);
            }

            @Override
            public void onFailure(IOException e) {
                PChatCallbackHub.logLoginFailure(e);
                activity.runOnUiThread(() -> Toast.makeText(activity, "网络错误，登录失败", Toast.LENGTH_SHORT).show());
            }
        });
    }
}
