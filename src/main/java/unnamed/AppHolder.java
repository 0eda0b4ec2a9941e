package unnamed;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

public class AppHolder {
    public static AppHolder instance;
    public static PSOUDataManager dataManager;
    public HSApplication app = HSApplication.instance;

    /**
     * Creates an AppInitializer and discards it. instance is not set here.
     */
    public AppHolder() {
        new AppInitializer();
    }

}
