/*
 * Keeps the app list current: each refresh posts a progress message and then queues a POST that
 * carries the account cookie.
 */
package unnamed;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A service of the API server. start and refresh keep the app list (apps and certificates,
 * JsonMessage 7) up to date once the device is logged in.
 */
public class NeighborService extends BaseService {

    public void start() {
        // Starting is just the first refresh, so the same login checks apply.
        refresh();
    }

    /** Asks for the app list again; nothing is sent before the login gave a cookie. */
    public void refresh() {
        // Both the cookie and the server host are needed; without either one, refresh returns
        // silently and posts no progress message.
        if (TextUtils.isEmpty(account.cookie) || TextUtils.isEmpty(session.host)) {
            return;
        }
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        // Passes 0 where NeighborPresenter passes 9, so the two replies can be told apart.
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "app_7_7.py/applist", 0);
        request.addParam("cookie", account.cookie);
        requestQueue.add(request);
    }
}
