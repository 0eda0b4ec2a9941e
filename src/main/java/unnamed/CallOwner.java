package unnamed;

/** Whoever a RequestCallback is made for. */
public interface CallOwner {
}
