package unnamed;

/**
 * Base of state records such as ServiceState.
 */
public class StateBase {
}
