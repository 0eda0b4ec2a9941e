package unnamed;

/** Schedules a Component's work. */
public interface Scheduler {
}
