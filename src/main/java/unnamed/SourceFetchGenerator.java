/*
 * Groups the state a source fetch works with: the load in progress, the decode task to notify, the
 * original key, a helper holding the cache strategy, and data set aside for caching. The nested
 * types carry the cache decision, the executor choice and the run reason.
 */
package unnamed;

/** Loads a request's data from its source and hands it to the decode job. */
public final class SourceFetchGenerator {
    /** Whether data from a source may be written to the data disk cache. */
    public interface CacheStrategy {
        boolean isDataCacheable(DataSource source);
    }

    public static final class FetchHelper {
        public CacheStrategy cacheStrategy;
    }

    /** Where the decode job runs: the unlimited or the source executor. */
    public static final class EngineJob {
        public boolean useUnlimited;
        public java.util.concurrent.Executor unlimitedExecutor;
        public java.util.concurrent.Executor sourceExecutor;
    }

    /** The decode job told about fetched data; runReason 2 means "decode the cached data". */
    public abstract static class DecodeTask implements LoadListener, Runnable {
        public int runReason;
        public EngineJob engineJob;
    }

    public LoadData loadingData;
    public DecodeTask callback;
    public RequestKey originalKey;
    public FetchHelper helper;
    public Object cachedData;
}
