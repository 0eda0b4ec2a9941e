/*
 * Exception carrying the failed Status. Its message joins code and message, so a null message
 * reads, for example, "8: null".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** A Play services call failed with this status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }

    public int getStatusCode() {
        return status.code;
    }
}
