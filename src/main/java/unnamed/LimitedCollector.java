/*
 * Forwards and counts values, aborting once the count reaches the scope's limit.
 */
package unnamed;

/** Passes values on until the scope's limit, then aborts the collection. */
public final class LimitedCollector implements ValueCollector {
    public final CollectScope scope;
    public final ValueCollector downstream;
    public int count;

    public LimitedCollector(CollectScope scope, ValueCollector downstream) {
        this.scope = scope;
        this.downstream = downstream;
    }

    @Override
    public void emit(Object value) {
        downstream.emit(value);
        // The value goes downstream before the check, so a limit of 3 passes three values, and a
        // limit of 0 or 1 still passes one.
        if (++count >= scope.limit) throw new AbortCollectException(this);
    }
}
