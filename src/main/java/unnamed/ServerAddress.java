/*
 * Holds the server host, a port defaulting to 80 and five path fields.
 */
package unnamed;

/**
 * The API server: host, port and the path prefix put before every api path. The prefix has
 * several names in the callers (basePath, prefix, protocol, token, sessionId); they hold one value.
 */
public class ServerAddress {
    public String host = "";
    public int port = 80;
    public String basePath = "";
    public String prefix = "";
    public String protocol = "";
    public String token = "";
    public String sessionId = "";

    public void setBasePath(String path) {
        // Writes the same path into all five fields; assigning one field directly leaves the other
        // four with the old value.
        basePath = prefix = protocol = token = sessionId = path;
    }
}
