/*
 * Queues this device's login: start reads host, port and base path from the app-wide session and
 * adds a POST of the data manager's mid and token to the shared HTTP client. Nothing here waits
 * for or reads the reply.
 */
package unnamed;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

/** Logs this device in once its mid is known (m.py/login with the mid and the stored token). */
public class LoginHelper {
    public final PSOUDataManager dataManager;

    public LoginHelper(PSOUDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public final void start() {
        HSApplication app = HSApplication.instance;
        UserSession session = app.session;
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "m.py/login", 0);
        request.addParam("mid", dataManager.myMid);
        request.addParam("token", dataManager.token);
        app.httpClient.add(request);
    }
}
