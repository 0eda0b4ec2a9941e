package unnamed;

/**
 * Hands out the clock that TimedLabel reads.
 */
public interface ClockSource {
    Object getClock();
}
