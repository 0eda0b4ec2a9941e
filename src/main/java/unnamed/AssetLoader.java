/*
 * Holds one of two setups, picked by the constructor: a kind with an asset manager and fetcher
 * factory, or kind 2 with resources and a uri loader. The fields of the other setup stay null.
 */
package unnamed;

/** Loads file:///android_asset/ uris through the fetcher the factory builds, or resource ids through the uri loader. */
public final class AssetLoader implements ResourceLoader {
    public final int kind;
    public final android.content.res.AssetManager assets;
    public final AssetFetcherProvider factory;
    /** For android resource ids: the resources and the loader of the resource uris they map to. */
    public final android.content.res.Resources resources;
    public final ResourceLoader uriLoader;

    public AssetLoader(android.content.res.Resources resources, ResourceLoader uriLoader) {
        // The resource setup is always kind 2.
        this(2, null, null, resources, uriLoader);
    }

    /**
     * The caller picks kind, and the resource fields are left null.
     */
    public AssetLoader(int kind, android.content.res.AssetManager assets, AssetFetcherProvider factory) {
        this(kind, assets, factory, null, null);
    }

    /**
     * Both public constructors go through here, so each final field is set exactly once.
     */
    private AssetLoader(int kind, android.content.res.AssetManager assets, AssetFetcherProvider factory,
                        android.content.res.Resources resources, ResourceLoader uriLoader) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
