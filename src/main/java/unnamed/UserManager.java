/*
 * Sends profile edits to the server as a POST queued on the inherited request queue, after posting
 * a "saving" progress message on the EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Saves this device's profile (u.py/update_info) and uploads its avatar (HSApplication.sessionMgr). */
public class UserManager extends NeighborService {
    public final void updateInfo(String nickname, String desc) {
        EventBus.getDefault().post(JsonMessage.newMessage("正在保存"));
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "u.py/update_info", 8);
        // The account's login cookie is sent along with the two edited fields.
        request.addParam("cookie", account.cookie);
        request.addParam("nickname", nickname);
        request.addParam("desc", desc);
        requestQueue.add(request);
    }
}
