package unnamed;

/** Told the outcome of a DataService subscription. */
public interface SubscriptionCallback {
}
