package unnamed;

/** How many values a limited collection lets through. */
public final class CollectScope {
    public final int limit;

    public CollectScope(int limit) {
        this.limit = limit;
    }
}
