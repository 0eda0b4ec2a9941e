package unnamed;

/** Finishes every open screen based on SACActivitySingleTask. */
public final class CloseEvent {
}
