/*
 * Abstract handler that turns a request object into a response object. Subclasses supply the
 * mapping.
 */
package unnamed;

public abstract class RequestResponder {
    public abstract ResponseObject respond(RequestObject requestObject);
}
