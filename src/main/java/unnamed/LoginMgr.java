package unnamed;

/** The app's login manager, a service of the API server. */
public class LoginMgr extends NeighborService {
}
