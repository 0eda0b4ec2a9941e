/*
 * Feed requests to the server for the current user session. Every method first posts a status
 * message (正在更新) on the default EventBus, then builds a PostRequest from the session host, port
 * and protocol for one feed endpoint, passing each endpoint its own int. It then adds the login
 * cookie and query fields and appends the request to requestQueue. Sending and handling the
 * response happen outside this class.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class FeedLoader extends NeighborService {
    public final void loadQrFeed(String clubId1, Integer page) {
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession userSession = session;
        HttpRequest request = new PostRequest(userSession.host, userSession.port, userSession.protocol, "feed.py/get_qr_feed", 8);
        // The cookie is read from LoginState when the call is made, so it reflects the login state
        // at that moment.
        request.addParam("cookie", LoginState.cookie);
        request.addParam("mid", clubId1);
        // page must be non-null, because toString is called on it.
        request.addParam("page", page.toString());
        requestQueue.add(request);
    }

    public final void loadResourceFeed(String clubId1) {
        // Resource and web feeds always request page 0.
        Integer page = 0;
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession userSession = session;
        HttpRequest request = new PostRequest(userSession.host, userSession.port, userSession.protocol, "feed.py/get_resource_feed", 5);
        request.addParam("cookie", LoginState.cookie);
        request.addParam("mid", clubId1);
        // p2p_encode is put straight into rawParams instead of going through addParam; the user
        // feed and web feed do the same.
        request.rawParams.put("p2p_encode", "kk_01");
        request.addParam("page", page.toString());
        requestQueue.add(request);
    }

    public final void loadShareFeed(String type, Integer page) {
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession userSession = session;
        HttpRequest request = new PostRequest(userSession.host, userSession.port, userSession.protocol, "feed_7_2.py/get_share_feed", 7);
        request.addParam("cookie", LoginState.cookie);
        request.addParam("type", type);
        request.addParam("page", page.toString());
        requestQueue.add(request);
    }

    public final void loadUserFeed(String mid, Integer page) {
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession userSession = session;
        HttpRequest request = new PostRequest(userSession.host, userSession.port, userSession.protocol, "feed_7_2.py/get_user_feed", 4);
        request.addParam("cookie", LoginState.cookie);
        request.addParam("mid", mid);
        request.rawParams.put("p2p_encode", "kk_01");
        request.addParam("page", page.toString());
        requestQueue.add(request);
    }

    public final void loadWebFeed(String clubId1) {
        Integer page = 0;
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession userSession = session;
        HttpRequest request = new PostRequest(userSession.host, userSession.port, userSession.protocol, "feed_7_2.py/get_web_feed", 6);
        request.addParam("cookie", LoginState.cookie);
        request.addParam("mid", clubId1);
        request.addParam("page", page.toString());
        request.rawParams.put("p2p_encode", "kk_01");
        requestQueue.add(request);
    }
}
