package unnamed;

/** Loads file:///android_asset/ uris through the fetcher the factory builds. */
public final class AssetLoader implements ResourceLoader {
    public final int kind;
    public final android.content.res.AssetManager assets;
    public final AssetFetcherProvider factory;

    public AssetLoader(int kind, android.content.res.AssetManager assets, AssetFetcherProvider factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
    }
}
