package unnamed;

/** The connection to the remote service that OperationClient's calls go to. */
public interface OperationClient extends ServiceClient {
}
