package unnamed;

/**
 * A pool of resources; kind says which sort of resource it pools.
 */
public final class ResourcePool {
    public final int kind;

    public ResourcePool(int kind) {
        this.kind = kind;
    }
}
