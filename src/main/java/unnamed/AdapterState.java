package unnamed;

/**
 * The adapter part of a ServiceState.
 */
public final class AdapterState {
}
