package unnamed;

/** A value a suspended function keeps across its suspension. */
public class ContinuationState {
}
