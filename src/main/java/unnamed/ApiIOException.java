/*
 * A checked IOException subtype, created with or without a message.
 */
package unnamed;

import java.io.IOException;

/**
 * An I/O failure of an API call.
 */
public class ApiIOException extends IOException {
    public ApiIOException() {
    }

    public ApiIOException(String message) {
        super(message);
    }
}
