/*
 * Holds an integer status code alongside a raw byte array body.
 */
package unnamed;

public final class BinaryPayload extends CommonUtils {
    public int statusCode;
    public byte[] body;
}
