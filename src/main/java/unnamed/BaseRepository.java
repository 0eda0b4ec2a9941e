/*
 * Captures HSApplication.instance into errHandler when each store is constructed.
 */
package unnamed;

import com.p2p.main.HSApplication;

/** Base of the app's data stores: the application, which reports their errors and builds. */
public class BaseRepository {
    public HSApplication errHandler = HSApplication.instance;
}
