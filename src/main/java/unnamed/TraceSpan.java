/*
 * The constructor records the creating thread, and parent links spans into a chain from innermost
 * to root.
 */
package unnamed;

/** One open trace section: its name, the label of its root, its parent and the thread that owns it. */
public final class TraceSpan {
    public final String name;
    public final String label;
    public final TraceSpan parent;
    public final Thread thread;

    public TraceSpan(String name, String label, TraceSpan parent) {
        this.name = name;
        this.label = label;
        this.parent = parent;
        this.thread = Thread.currentThread();
    }
}
