package unnamed;

/** A filter that DataService.setFilter applies. */
public final class FilterSpec {
}
