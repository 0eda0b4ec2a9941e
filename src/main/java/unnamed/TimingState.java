/*
 * Timing and error-code record for progress tracking; all four fields start at -1 instead of
 * Java's default 0.
 */
package unnamed;

public class TimingState
        extends BaseProgress {
    public long startMillis;

    public long endMillis;

    public long elapsedMillis;

    public int errorCode;

    public TimingState() {
        this.startMillis =
                -1L;
        this.endMillis =
                -1L;
        this.elapsedMillis =
                -1L;
        this.errorCode =
                -1;
    }
}
