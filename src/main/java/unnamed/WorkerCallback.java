package unnamed;

/** Told about a {@link WorkerHolder}'s work. */
public interface WorkerCallback {
}
