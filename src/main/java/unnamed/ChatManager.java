package unnamed;

/** The app's chat manager; the home page uses it as its feed presenter. */
public class ChatManager extends FeedPresenter {
}
