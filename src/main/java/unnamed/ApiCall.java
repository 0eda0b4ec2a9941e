/*
 * execute runs the call, and request exposes the request object so its retried flag can be set.
 */
package unnamed;

/**
 * One API call: runs it, and gives the request it sends.
 */
public interface ApiCall {
    final class Request {
        /** Set once the request is sent again after a failure. */
        public boolean retried;
    }

    Object execute();

    Request request();
}
