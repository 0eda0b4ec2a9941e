/*
 * Adds access to the bound service object and its Context to ApiConnection.
 */
package unnamed;

import android.content.Context;

/** A connection that hands out the bound remote service. */
public interface ServiceClient extends ApiConnection {
    Object getService();

    Context getContext();
}
