/*
 * Non-blocking host resolver that answers from a result cache looked up by host, query type and
 * cache key, and starts requests through ResolveController when an entry is missing or expired.
 * The settings object gates lookups through isEnabled and supplies the config used to choose
 * between IPv4-only and dual-stack queries. It also pre-resolves host lists and decides whether to
 * update the region from a one-day age check and a stored preference. When a ClientConfig is
 * cached, it copies that config into the settings and clears cached results and host mappings.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class DnsResolver implements DnsService
{
    public static Context appContext;
    public ResolveController resolver;
    public ResolveController preResolver;
    public ResultCache cache;
    public ContextInfo logger;
    public JsScope regionSetter;
    public HostMap hostMap;
    public ServiceCallHolder regionStore;
    public Signer stats;
    public boolean forceRefresh;
    public RequestInfo settings;

    @Override
    public final void preResolveHosts(final ArrayList list) {
        final RequestInfo requestInfo = this.settings;
        if (!requestInfo.isEnabled()) {
            Log2.info("service is disabled");
            return;
        }
        if (list.size() == 0) {
            Log2.info("setPreResolveHosts empty list");
            return;
        }
        if (!requestInfo.isEnabled()) {
            Log2.info("service is disabled");
            return;
        }
        if (list.size() == 0) {
            Log2.info("setPreResolveHosts empty list");
            return;
        }
        // Passing v4 rather than auto means resolveQueryType returns it unchanged, so
        // pre-resolution always asks for IPv4 only.
        final ResultMode resolveQueryType = this.resolveQueryType(requestInfo.configHolder, ResultMode.v4);
        this.preResolver.preResolve(list, resolveQueryType);
    }
    
    @Override
    public final HostResult resolveHost(final String host) {
        final ResultMode auto = ResultMode.auto;
        if (!this.settings.isEnabled()) {
            Log2.info("service is disabled");
            return HostResults.EMPTY;
        }
        // Invalid names and IP literals return the empty result without touching the cache or
        // starting any request.
        if (!Codec.isValidHost(host)) {
            Log2.info("host is invalid. " + host);
            return HostResults.EMPTY;
        }
        if (Codec.isIp(host)) {
            Log2.info("host is ip. " + host);
            return HostResults.EMPTY;
        }
        // This call always passes auto, so the type comes from the network config and is either v4
        // or both.
        final ResultMode resolveQueryType = this.resolveQueryType(this.settings.configHolder, auto);
        final ResolveController resolver = this.resolver;
        final String cacheKey = CacheKeyHolder.DEFAULT.key;
        final ResultCache cache = resolver.cache;
        final long currentTimeMillis = System.currentTimeMillis();
        Log2.debug("sync non blocking request host " + host + " with type " + resolveQueryType + " extras : null" + " cacheKey " + cacheKey);
        // Every lookup here uses the default cache key.
        final HostRecord record = cache.get(host, resolveQueryType, cacheKey);
        final StringBuilder append = StringUtils.builderOf("host ", host, " result is ");
        String string;
        if (record == null) {
            string = "null";
        }
        else {
            string = record.result.toString();
        }
        Log2.debug(append.append(string).toString());
        // A refresh is started when the entry is missing or expired, but a found entry is still
        // returned below even if it is stale, so the caller gets the old addresses while new ones
        // load.
        if (record == null || record.result.isExpired()) {
            if (resolveQueryType == ResultMode.both) {
                final HostRecord v4Record = cache.get(host, ResultMode.v4, cacheKey);
                final HostRecord v6Record = cache.get(host, ResultMode.v6, cacheKey);
                boolean v4Missing;
                if (v4Record != null && !v4Record.result.isExpired()) {
                    v4Missing = false;
                }
                else {
                    v4Missing = true;
                }
                boolean v6Missing;
                if (v6Record == null || v6Record.result.isExpired()) {
                    v6Missing = true;
                }
                else {
                    v6Missing = false;
                }
                // request only the address families that are missing or expired
                if (v4Missing && v6Missing) {
                    resolver.startRequest(host, resolveQueryType, cacheKey);
                }
                else if (v4Missing) {
                    resolver.startRequest(host, ResultMode.v4, cacheKey);
                }
                else if (v6Missing) {
                    resolver.startRequest(host, ResultMode.v6, cacheKey);
                }
            }
            else {
                resolver.startRequest(host, resolveQueryType, cacheKey);
            }
        }
        // The report gets hit flag true and the record when one was found, or false and null
        // otherwise, together with the time taken before the lookup.
        if (record != null) {
            final HostResult result = record.result;
            result.isExpired();
            Log2.info("request host " + host + " for " + resolveQueryType + " and return " + result.toString() + " immediately");
            resolver.report(ResolveController.createResult(host, resolveQueryType, true, record, currentTimeMillis), record);
            return result;
        }
        Log2.info("request host " + host + " and return empty immediately");
        resolver.report(ResolveController.createResult(host, resolveQueryType, false, record, currentTimeMillis), null);
        return HostResults.EMPTY;
    }
    
    /**
     * Only auto is mapped. The config's type is looked up in QueryTypeMapping.TABLE, and an entry
     * of 1 yields v4, while any other entry or a null config yields both. Any non-auto mode is
     * returned as given.
     */
    public final ResultMode resolveQueryType(final ConfigHolder configHolder, final ResultMode resultMode) {
        if (resultMode == ResultMode.auto) {
            if (configHolder != null) {
                switch (QueryTypeMapping.TABLE[StringUtils.ordinalOf(configHolder.getType(this.settings.context))]) {
                    case 1: {
                        return ResultMode.v4;
                    }
                }
            }
            return ResultMode.both;
        }
        return resultMode;
    }
    
    /**
     * Uses region state 3 when the parameters were last updated at least a day ago (86400000 ms =
     * 24 h). Otherwise it uses state 2 only when a non-empty server_region preference is stored,
     * and makes no update when that preference is empty or absent.
     */
    public final void checkRegion(final Context context) {
        final JsScope regionSetter = this.regionSetter;
        final ParamHolder paramHolder = this.settings.paramHolder;
        paramHolder.getClass();
        int state;
        // older than one day
        if (System.currentTimeMillis() - paramHolder.lastUpdateTime >= 86400000L) {
            state = 3;
        }
        else {
            if ((ClientConfig) ClientConfig.configs.get("") != null) {
                int[] table = Codec.TABLE;
            }
            final String region = context.getSharedPreferences("", 0).getString("server_region", "");
            int[] table = Codec.TABLE;
            String value;
            // A missing preference is treated the same as an empty one.
            if (region == null) {
                value = "";
            }
            else {
                value = region;
            }
            if (Codec.areEqual(value, "")) {
                return;
            }
            state = 2;
        }
        // Reached only with state 3 or 2, because the empty-region path returns before this.
        regionSetter.updateRegion(state);
    }
    
    /**
     * Does nothing unless a ClientConfig is cached under the empty key. In that case it copies
     * timeout, scheme, refresh flag and policy value into the settings, then clears cached entries
     * and host mappings.
     */
    public final void applyServerSettings() {
        final ResultCache cache = this.cache;
        final RequestInfo settings = this.settings;
        final ClientConfig cachedConfig = (ClientConfig) ClientConfig.configs.get("");
        if (cachedConfig != null) {
            ConfigDefaults.INSTANCE.getClass();
            final int timeout = cachedConfig.timeout;
            // onChanged fires only when the timeout actually differs, so reapplying the same
            // config causes no notification.
            if (settings.timeout != timeout) {
                settings.timeout = timeout;
                settings.onChanged();
            }
            final boolean enableHttps = cachedConfig.enableHttps;
            final String oldScheme = settings.scheme;
            String scheme;
            if (enableHttps) {
                scheme = "https://";
            }
            else {
                scheme = "http://";
            }
            settings.scheme = scheme;
            if (!settings.scheme.equals(oldScheme)) {
                settings.onChanged();
            }
            settings.scheme.equals(oldScheme);
            this.resolver.getClass();
            ((ArrayList) cache.entries).clear();
            // Any failure while submitting the task to the owner's executor is swallowed, so the
            // remaining settings below are still applied.
            try {
                ((RequestInfo) cache.owner).executor.execute(new TaskRunnable(cache, 6));
            }
            catch (Throwable t) {}
            this.forceRefresh = cachedConfig.forceRefresh;
            this.settings.policy.value = cachedConfig.policyValue;
            ((HashMap) this.hostMap.map).clear();
            this.logger.getClass();
        }
    }
}
