package unnamed;

/** The app's friend manager; the magnet screen uses it as its presenter. */
public class FriendMgr extends MagnetPresenter {
}
