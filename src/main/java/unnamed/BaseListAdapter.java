/*
 * The field initializers read HSApplication.instance once, when an adapter is built; dataManager
 * is null if no instance exists then, and context and activity are left for subclasses to set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

/** Base of the app's list adapters: the screen they show in and the app's managers. */
public abstract class BaseListAdapter extends BaseAdapter {
    public Context context;
    public Activity activity;
    public HSApplication app = HSApplication.instance;
    public HSApplication application = app;
    public PSOUDataManager dataManager = app == null ? null : app.dataManager;
}
