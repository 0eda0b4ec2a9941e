package unnamed;

/** The clock a Component reads the time from. */
public interface Clock {
}
