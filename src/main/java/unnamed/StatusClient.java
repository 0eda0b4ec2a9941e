package unnamed;

/** The connection to the remote service that StatusClient's calls go to. */
public interface StatusClient extends ServiceClient {
}
