package unnamed;

/** The HTTP client that a RequestExecutor sends with. */
public final class HttpClient2 {
}
