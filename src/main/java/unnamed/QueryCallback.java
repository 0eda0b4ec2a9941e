package unnamed;

/**
 * Receives the answer to a Query held in a QueryHolder.
 */
public interface QueryCallback {
}
