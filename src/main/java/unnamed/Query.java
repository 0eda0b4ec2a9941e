package unnamed;

/**
 * A query that QueryHolder keeps with its request id and callback.
 */
public interface Query {
}
