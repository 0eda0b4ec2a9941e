/*
 * Keeps two lists that start empty and are never replaced; callers add to them and remove from
 * them.
 */
package unnamed;

import java.util.ArrayList;

/** The view operations of one container: those waiting to run and those under way. */
public final class OperationController {
    public final ArrayList pending = new ArrayList();
    public final ArrayList visible = new ArrayList();
}
