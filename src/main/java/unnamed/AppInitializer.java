package unnamed;

/** Created by AppHolder; the app's set-up itself runs in HSApplication.onCreate. */
public final class AppInitializer {
}
