/*
 * Callback receiving the Status with which a pending call finished.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Told the status a pending call ended with. */
public interface StatusListener {
    void onResult(Status status);
}
