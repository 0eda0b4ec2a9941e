package unnamed;

/**
 * Base of the storage requests: the headers they carry.
 */
public class RequestBase {
    public final HeaderMap headers = new HeaderMap();

    public void addHeader(String name, String value) {
        this.headers.put(name, value);
    }
}
