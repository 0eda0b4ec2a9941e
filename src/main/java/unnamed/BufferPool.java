package unnamed;

/**
 * A pool of buffers shared process-wide through GlobalHolder.instance.
 */
public class BufferPool {
}
