/*
 * A StatusCallback fixed to code 2, handed the TaskSource it reports to.
 */
package unnamed;

/** The status callback of UpdatesService calls. */
public final class UpdatesCallback extends StatusCallback {
    public UpdatesCallback(TaskSource task) {
        super(2, task);
    }
}
