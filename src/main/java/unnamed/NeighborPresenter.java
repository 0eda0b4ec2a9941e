/*
 * Queues one profile request for a device, after first posting a progress message to the event bus
 * for the UI.
 */
package unnamed;

import com.p2p.main.HSApplication;

import org.greenrobot.eventbus.EventBus;

/** Asks for a device's profile (u.py/get_info); the reply fills PSOUDataManager (status 9 or 10). */
public class NeighborPresenter {
    public final void requestDeviceInfo(String mid) {
        HSApplication app = HSApplication.instance;
        EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
        UserSession session = app.session;
        // The last argument, 9, travels with the request to the handling of its reply.
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "u.py/get_info", 9);
        request.addParam("cookie", app.dataManager.cookie);
        request.addParam("mid", mid);
        // Returns once the request is queued; the reply comes later through the client.
        app.httpClient.add(request);
    }
}
