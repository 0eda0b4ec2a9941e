package unnamed;

/** A coroutine context of several elements: the ones on the left, then one more. */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement dropKey(ContextKey key) {
        ContextElement found = element.dropKey(key);
        return found != null ? found : left.dropKey(key);
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new IntHolder(1));
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        if (element.dropKey(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
