package unnamed;

/**
 * A request that a RequestResponder answers.
 */
public interface RequestObject {
}
