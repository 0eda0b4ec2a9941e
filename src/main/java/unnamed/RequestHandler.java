package unnamed;

import java.util.Map;

/**
 * Turns a DrawableHelper source into a ScanResult or fails with one of three checked exceptions.
 */
public interface RequestHandler {
    ScanResult resolve(DrawableHelper source, Map hints) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
