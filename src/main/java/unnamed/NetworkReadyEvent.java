package unnamed;

/** Posted by the network watcher once a network is up and the API server is known. */
public final class NetworkReadyEvent {
}
