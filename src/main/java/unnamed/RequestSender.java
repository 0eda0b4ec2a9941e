package unnamed;

/** The app's message manager (HSApplication.messageMgr); the home page uses it as its neighbor presenter. */
public class RequestSender extends NeighborPresenter {
}
