package unnamed;

/** The app metadata that identifies the caller of a DataService call. */
public final class RequestResult {
}
