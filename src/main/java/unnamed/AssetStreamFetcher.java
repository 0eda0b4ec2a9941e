/*
 * Opens the path from the AssetManager and hands the stream to the callback. cleanup closes the
 * stream afterwards, cancel does nothing, and the data is reported as local.
 */
package unnamed;

/** Fetches an asset as an InputStream. */
public final class AssetStreamFetcher implements DataFetcher {
    public final android.content.res.AssetManager assets;
    public final String path;
    public final int kind;
    private java.io.InputStream stream;

    public AssetStreamFetcher(android.content.res.AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void loadData(FetchRequest request, FetchCallback callback) {
        try {
            // The stream is kept in a field so that cleanup can close it once the consumer is
            // done.
            stream = assets.open(path);
            callback.onDataReady(stream);
        } catch (java.io.IOException e) {
            // An open failure goes to onLoadFailed and leaves stream null, so cleanup then returns
            // at once.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (stream == null) return;
        try {
            // An error while closing is ignored.
            stream.close();
        } catch (java.io.IOException ignored) {
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
