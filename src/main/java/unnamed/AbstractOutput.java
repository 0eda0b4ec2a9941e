package unnamed;

import java.io.IOException;

/**
 * Somewhere bytes are written to.
 */
public abstract class AbstractOutput {
    /** Writes length bytes of value from offset on. */
    public abstract void writeRawBytes(int offset, byte[] value, int length) throws IOException;
}
