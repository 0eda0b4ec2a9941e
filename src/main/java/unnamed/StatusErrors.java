/*
 * Builds a plain Exception whose message is code and message; a null message gives, for example,
 * "8: ".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception that a task fails with. */
public final class StatusErrors {
    private StatusErrors() {
    }

    public static Exception toException(Status status) {
        return new Exception(status.code + ": " + (status.message != null ? status.message : ""));
    }
}
