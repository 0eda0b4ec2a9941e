package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * An input stream that can go back to a mark (mark/reset).
 */
public class RewindableInputStream extends BufferedInputStream {
    public RewindableInputStream(InputStream in) {
        super(in);
    }
}
