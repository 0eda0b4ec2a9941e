/*
 * An immutable wrapper around a PendingIntent, which may be null.
 */
package unnamed;

import android.app.PendingIntent;

/** A pending intent read from a safe-parcel (field 1). */
public final class PendingIntentResult {
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
