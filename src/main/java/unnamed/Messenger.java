/*
 * Pairs a Target, fixed at construction, with the code-and-value callback that it declares.
 */
package unnamed;

/** Carries a code and value to its target on the UI thread (ProgressUpdateTask kind 1). */
public final class Messenger {
    public interface Target {
        void deliver(int code, Object value);
    }

    public final Target target;

    public Messenger(Target target) {
        this.target = target;
    }
}
