package unnamed;

/** What a DataService subscription asks for. */
public final class SubscriptionParams {
}
