/*
 * Posts a progress message on EventBus, then queues a POST built from the session's host, port and
 * base path. The cookie goes as a parameter and the JSON text as body field share.
 */
package unnamed;

import com.p2p.main.HSApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Submits a shared web page or shared text for analysis (post/share.py/web_7_2, the JSON text in
 * the body field "share"; HSApplication.contactMgr).
 */
public class ShareSubmitter {
    public final void submit(String json) {
        HSApplication app = HSApplication.instance;
        EventBus.getDefault().post(JsonMessage.newMessage("正在分析"));
        UserSession session = app.session;
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "post/share.py/web_7_2", 13);
        request.addParam("cookie", app.dataManager.cookie);
        request.bodyParams.put("share", json);
        app.httpClient.add(request);
    }
}
