/*
 * Fills the manager fields before calling super.onCreate, so they are ready during the base setup
 * and everything after it, and ties the screen to the event bus for its lifetime.
 */
package unnamed;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

/** A screen with a title-bar menu, with the app's managers at hand under the names its users read. */
public class BaseMenuActivity extends BaseActivity {
    public HSApplication app;
    public HSApplication application;
    public PSOUDataManager dataManager;
    public PSOUDataManager psouDataManager;
    /** The app's general service of the API server. */
    public NeighborService settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = application = HSApplication.instance;
        dataManager = psouDataManager = app.dataManager;
        settings = app.relayMgr;
        super.onCreate(savedInstanceState);
        // Screens with @Subscribe methods (search history, pay, profile) hear the event bus; the
        // others have nothing to register.
        try {
            // EventBus throws EventBusException for a class with no @Subscribe methods, so this
            // catch is the normal path for those screens.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The check is needed because register may have failed above; unregistering happens before
        // super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
