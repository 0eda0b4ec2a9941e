/*
 * Single-method contract that turns a RawResponse into an object, with read failures reported as
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseParser {
    Object parse(RawResponse response) throws IOException;
}
