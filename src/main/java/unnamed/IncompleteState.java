/*
 * Query interface for an unfinished state's activity flag and any recorded failure.
 */
package unnamed;

/**
 * A state that is not complete yet: it is active or new, and may carry a failure.
 */
public interface IncompleteState {
    boolean isActive();

    Failure getFailure();
}
