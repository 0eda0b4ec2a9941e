/*
 * Subclasses implement refresh(); the scheduled flag starts false.
 */
package unnamed;

/** A refresh that is scheduled once and run by DispatchTask kind 2. */
public abstract class RefreshState {
    public boolean scheduled;

    public abstract void refresh();
}
