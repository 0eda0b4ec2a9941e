package unnamed;

/** Options of a maintenance task. */
public class TaskOptions {
}
