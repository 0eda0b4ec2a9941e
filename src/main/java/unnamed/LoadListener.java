/*
 * Callback pair for one fetch, reporting either the failure or the loaded data, together with the
 * fetcher and source.
 */
package unnamed;

public interface LoadListener {
    void onFailure(RequestKey key, Exception exception, DataFetcher fetcher, DataSource source);

    void onSuccess(RequestKey sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, RequestKey attemptedKey);
}
