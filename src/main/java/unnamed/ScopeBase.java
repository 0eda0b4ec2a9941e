package unnamed;

/** The base of scoped objects. */
public abstract class ScopeBase {
}
