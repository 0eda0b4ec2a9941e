/*
 * A Runnable that closes the activity held by its PayCore; kind is stored but run does not branch
 * on it.
 */
package unnamed;

/** kind 3: the H5 pay page reported its result; the pay activity closes. */
public final class PayFinishTask implements Runnable {
    public final PayCore core;
    public final int kind;

    public PayFinishTask(PayCore core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        // core.activity must be set before this runs.
        core.activity.finish();
    }
}
