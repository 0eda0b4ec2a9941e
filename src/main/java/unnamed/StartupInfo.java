/*
 * Abstract source of the process start moment on three clocks; subclasses supply each value.
 */
package unnamed;

/**
 * When the process started, on the wall clock, the elapsed-realtime clock and the uptime clock.
 */
public abstract class StartupInfo {
    public abstract long getEpochMillis();

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();
}
