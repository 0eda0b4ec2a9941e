/*
 * Immutable ApiResult pairing a Status with an int kind, both fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** A result that carries only its status and a kind. */
public class StatusResult implements ApiResult {
    public final Status status;
    public final int kind;

    public StatusResult(Status status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
