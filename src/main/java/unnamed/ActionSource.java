package unnamed;

/**
 * Where a PendingAction comes from.
 */
public interface ActionSource {
}
