/*
 * The one-argument constructor passes kind 0; status and kind are stored by StatusResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** The result of a call that failed: its status. */
public final class FailedResult extends StatusResult {
    public FailedResult(Status status) {
        this(status, 0);
    }

    public FailedResult(Status status, int kind) {
        super(status, kind);
    }
}
