package unnamed;

/** The connection to the remote service that UpdatesClient's calls go to. */
public interface UpdatesClient extends ServiceClient {
}
