package unnamed;

/**
 * A request a ServiceState still waits on.
 */
public final class PendingRequest {
}
