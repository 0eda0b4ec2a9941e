/*
 * An HttpRequest whose method field is set to "post" after the base constructor runs with the same
 * arguments.
 */
package unnamed;

/** A request sent as POST. */
public class PostRequest extends HttpRequest {
    public PostRequest(String host, int port, String basePath, String api, int requestCode) {
        super(host, port, basePath, api, requestCode);
        method = "post";
    }
}
