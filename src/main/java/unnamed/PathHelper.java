package unnamed;

import java.nio.file.OpenOption;

/**
 * Path helpers.
 */
public final class PathHelper {
    /** No open options: files open with the defaults. */
    public static final OpenOption[] OPEN_OPTIONS = new OpenOption[0];
}
