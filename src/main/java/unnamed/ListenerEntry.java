/*
 * Base listener entry whose registrations list is copy-on-write, so it can be iterated while
 * others add or remove.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A registered listener, with its live registrations and the callback told when it changes. */
public abstract class ListenerEntry implements Listener {
    public final CopyOnWriteArrayList registrations = new CopyOnWriteArrayList();
    public Object callback;
}
