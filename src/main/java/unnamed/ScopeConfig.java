package unnamed;

/** Settings of a scope. */
public class ScopeConfig {
    public static int defaultCapacity = 16;
}
