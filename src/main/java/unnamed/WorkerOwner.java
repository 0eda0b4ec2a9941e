package unnamed;

/** The owner of a {@link WorkerHolder}. */
public interface WorkerOwner {
}
