package unnamed;

import com.p2p.main.HSApplication;

public class AppHolder {
    public static AppHolder instance;
    public HSApplication app;

    /**
     * Creates an AppInitializer and discards it. instance and app are not set here.
     */
    public AppHolder() {
        new AppInitializer();
    }

}
