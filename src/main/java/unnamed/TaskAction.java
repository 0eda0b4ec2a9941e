package unnamed;

/** The work a scheduled task carries. */
public interface TaskAction {
}
