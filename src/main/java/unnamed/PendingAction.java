/*
 * Immutable holder that ties an ActionSource and an ActionTarget to a Runnable; it runs nothing
 * itself.
 */
package unnamed;

public final class PendingAction {
    public final ActionSource source;
    public final ActionTarget target;
    public final Runnable onComplete;

    public PendingAction(ActionSource source, ActionTarget target, Runnable onComplete) {
        this.source = source;
        this.target = target;
        this.onComplete = onComplete;
    }

}
