package unnamed;

/** A request body held in memory. */
public final class RequestBody {
    public final MediaType contentType;
    public final int length;
    public final byte[] bytes;

    public RequestBody(MediaType contentType, int length, byte[] bytes) {
        this.contentType = contentType;
        this.length = length;
        this.bytes = bytes;
    }
}
