package unnamed;

public abstract class ScopedBase extends ScopeBase {
    protected ScopeConfig config;

    public ScopedBase() {
        int capacity = ScopeConfig.defaultCapacity;
        // construction always fails with a NullPointerException
        throw null;
    }
}
