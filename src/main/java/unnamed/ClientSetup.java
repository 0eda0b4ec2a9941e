package unnamed;

/**
 * The chat account: logs in with the stored chat token (a JWT, see SessionStore) while it is
 * valid. state 4 = logged in. After login a Runnable caller (the chat login screen) runs.
 */
public final class ClientSetup {
    public static final int LOGGED_IN = 4;
    private static ClientSetup instance;
    public int state;

    public static synchronized ClientSetup getInstance() {
        if (instance == null) instance = new ClientSetup();
        return instance;
    }

    public static void setup() {
        getInstance();
    }

    public void login(String idToken, Object caller) {
        if (JwtValidator.isValid(SessionStore.getToken())) {
            state = LOGGED_IN;
            if (caller instanceof Runnable) ((Runnable) caller).run();
        }
    }

    public void startLogin(String idToken, Object caller) {
        login(idToken, caller);
    }
}
