/*
 * Filters a byte buffer in place, returning how many bytes are final.
 */
package unnamed;

/** A branch-call-jump filter over a buffer: converts in place and returns how many bytes it handled. */
public interface Decoder {
    int filter(int position, byte[] buf, int size);
}
