package unnamed;

/** The options a RequestExecutor was made with. */
public final class ClientOptions {
}
