package unnamed;

/**
 * What a PendingAction acts on.
 */
public interface ActionTarget {
}
