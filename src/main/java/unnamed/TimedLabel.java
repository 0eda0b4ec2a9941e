/*
 * Stores a label with the SystemClock.elapsedRealtime reading taken at construction; the clock
 * source's clock is fetched but not read.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedLabel
{
    public final String label;
    public final long startElapsedMillis;
    
    public TimedLabel(final ClockSource clockSource, final String label) {
        this.label = label;
        ((UninitializedValue)clockSource.getClock()).getClass();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
    }
}
