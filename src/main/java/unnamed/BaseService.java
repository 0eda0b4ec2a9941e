/*
 * All fields are final and are read once at construction, in declaration order. A service built
 * earlier therefore does not see later changes to the application's session, client or data
 * manager. server relies on session being assigned first.
 */
package unnamed;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

/**
 * Base of the services that send requests to the API server. Every field is taken from
 * HSApplication.instance; the names the callers use for one thing point at the same object:
 * session/server (the API server), requestQueue/queue/client/dispatcher (the request sender),
 * account/store (the data manager, which holds the login cookie).
 */
public class BaseService {
    public final HSApplication app = HSApplication.instance;
    public final UserSession session = app.session;
    public final ServerAddress server = session;
    public final HttpRequester requestQueue = app.httpClient;
    public final HttpRequester queue = requestQueue;
    public final HttpRequester client = requestQueue;
    public final HttpRequester dispatcher = requestQueue;
    public final PSOUDataManager account = app.dataManager;
    public final PSOUDataManager store = account;
}
