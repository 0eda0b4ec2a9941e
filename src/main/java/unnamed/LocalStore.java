package unnamed;

/** Where a RequestExecutor keeps data between runs. */
public final class LocalStore {
}
