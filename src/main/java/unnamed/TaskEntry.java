package unnamed;

/**
 * A task recorded in a ServiceState.
 */
public final class TaskEntry {
}
