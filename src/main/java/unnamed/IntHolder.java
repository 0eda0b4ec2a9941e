/*
 * Fold step that merges one context element into an accumulated context.
 */
package unnamed;

/** The fold step of CoroutineContext.plus (mode 1): adds an element, replacing one under the same key. */
public final class IntHolder implements FoldOperation {
    public final int mode;

    public IntHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        ContextElement added = (ContextElement) element;
        CoroutineContext rest = ((CoroutineContext) accumulated).minusKey(added.getKey());
        // Removing the key first places the element last, e.g. adding an element to a context
        // holding only its own key returns just the element.
        return rest == EmptyContext.INSTANCE ? added : new CombinedContext(rest, added);
    }
}
