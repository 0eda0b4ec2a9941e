/*
 * A single shared raw ArrayList; its elements are untyped, so readers must cast them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The flags registered with the measurement flag store. */
public final class FlagRegistry {
    public static final List flags = new ArrayList();

    private FlagRegistry() {
    }
}
