/*
 * Immutable pair of a source key and the fetcher that loads that source.
 */
package unnamed;

/** What to load: the key of the source and the fetcher that loads it. */
public final class LoadData {
    public final RequestKey sourceKey;
    public final DataFetcher fetcher;

    public LoadData(RequestKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
