package unnamed;

/** A POST to one api of the server. */
public class ApiRequest extends PostRequest {
    public ApiRequest(String host, int port, String basePath, String api, int requestCode) {
        super(host, port, basePath, api, requestCode);
    }
}
