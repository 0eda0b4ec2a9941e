package unnamed;

/** The connection to the remote service that ListenerClient's calls go to. */
public interface ListenerClient extends ServiceClient {
}
