package unnamed;

/** Follows and unfollows devices (neighbor.py/add, neighbor.py/remove; HSApplication.deviceMgr). */
public class PnetPresenter extends NeighborService {
}
