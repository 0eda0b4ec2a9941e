/*
 * A factory that turns an asset manager and a path into a DataFetcher.
 */
package unnamed;

public interface AssetFetcherProvider {
    DataFetcher createBackgroundHandler(android.content.res.AssetManager assetManager, String path);
}
