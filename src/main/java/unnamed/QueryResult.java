/*
 * An immutable record of one lookup: its path, server, port, host, timeout, result mode and flag.
 */
package unnamed;

/** One lookup request to send: path, server, port, host, timeout, address mode and a flag. */
public final class QueryResult {
    public final String path;
    public final String server;
    public final int port;
    public final String host;
    public final int timeout;
    public final ResultMode mode;
    public final boolean flag;

    /**
     * Arguments are stored as given; nulls and out-of-range ports are not rejected here.
     */
    public QueryResult(String path, String server, int port, String host, int timeout, ResultMode mode, boolean flag) {
        this.path = path;
        this.server = server;
        this.port = port;
        this.host = host;
        this.timeout = timeout;
        this.mode = mode;
        this.flag = flag;
    }
}
