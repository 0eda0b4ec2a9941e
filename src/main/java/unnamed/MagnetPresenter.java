/*
 * Sends the magnet page's API requests using the server address, session cookie and request queue
 * it inherits from NeighborService.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Sends the magnet detail page's requests (HSApplication.friendMgr). */
public class MagnetPresenter extends NeighborService {
    /** Posts a request of the magnet detail page carrying the login cookie and one more field. */
    public final void send(String api, String name, String value) {
        // A JsonMessage of 2 goes out on the default EventBus before the request is queued, so
        // subscribers hear of it first.
        EventBus.getDefault().post(new JsonMessage(2));
        HttpRequest request = new ApiRequest(server.host, server.port, server.protocol, api, 0);
        request.addParam("cookie", session.cookie);
        request.addParam(name, value);
        requestQueue.add(request);
    }
}
