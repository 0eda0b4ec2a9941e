package unnamed;

/** The result an API call delivers. */
public interface ApiResult {
}
