package unnamed;

/** Static-holder object of {@link RequestBody}. */
public final class RequestBodyCompanion {
}
