package unnamed;

/**
 * What a RequestResponder returns for a RequestObject.
 */
public interface ResponseObject {
}
