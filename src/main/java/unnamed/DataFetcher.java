/*
 * Loads data for a request asynchronously, reports its source, and supports cancel and cleanup.
 */
package unnamed;

public interface DataFetcher {
    void loadData(FetchRequest request, FetchCallback callback);

    void cleanup();

    void cancel();

    DataSource getDataSource();
}
