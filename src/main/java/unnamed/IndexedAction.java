/*
 * Runnable that treats its target as a ScrollAnimator, stops all of its animations and then
 * cancels any pending settle.
 */
package unnamed;

/** kind 17: the sweep overlay left the window; its ScrollAnimator stops animating it. */
public final class IndexedAction implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The target must be a ScrollAnimator, or this cast throws ClassCastException.
        ScrollAnimator animator = (ScrollAnimator) target;
        animator.stopAll();
        animator.cancelSettle();
    }
}
