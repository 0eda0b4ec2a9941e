package unnamed;

import android.content.Context;

/** A connection that hands out the bound remote service. */
public interface ServiceClient extends ApiClient2 {
    Object getService();

    Context getContext();
}
