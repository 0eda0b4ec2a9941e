package unnamed;

/** Static-holder object of {@link MediaType}. */
public final class MediaTypeCompanion {
}
