/*
 * Holds the API server's address and timeouts, which setServer replaces in one call, plus the
 * login cookie.
 */
package unnamed;

/**
 * The API server this app talks to, as the server-config reply ("x"/"y") names it, plus the login
 * cookie.
 */
public class UserSession extends ServerAddress {
    public String ip = "";
    public String ipAddress = "";
    public int timeoutGet = 10000;
    public int timeoutPost = 10000;
    public String cookie = "";
    public Object callback;

    public void setServer(int port, int timeoutGet, int timeoutPost, String host, String ip) {
        this.port = port;
        // A timeout of zero or less keeps the current value, 10000 at first.
        if (timeoutGet > 0) this.timeoutGet = timeoutGet;
        if (timeoutPost > 0) this.timeoutPost = timeoutPost;
        this.host = host;
        this.ip = ip;
        // ipAddress prefers ip and falls back to host when ip is null or empty, so ip "" with host
        // h gives h.
        this.ipAddress = android.text.TextUtils.isEmpty(ip) ? host : ip;
    }
}
