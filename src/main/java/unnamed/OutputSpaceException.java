/*
 * An IOException for a full output buffer; it keeps the underlying cause and always uses the same
 * fixed message.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown when a write does not fit in the space left.
 */
public class OutputSpaceException extends IOException {
    public OutputSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
