package unnamed;

/** One part of a LayoutState. */
public interface StateScheduler {
}
