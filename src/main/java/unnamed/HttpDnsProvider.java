/*
 * Builds and caches a DNS-over-HTTP resolver for one fixed account key. On the first request,
 * getService reads that account's ClientConfig for a context and base URL, then wires settings,
 * caches, a request helper and two resolve interceptors into a new DnsResolver. It registers the
 * resolver for network changes only once the settings report ready. The resolver is stored in
 * servicesById whether or not setup succeeded. Later calls return that stored instance and refresh
 * its stats key from the current config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class HttpDnsProvider {
   /**
    * Maps the account key to the service built for it; only getService fills it.
    */
   public final HashMap servicesById = new HashMap();

   public DnsService getService() {
      DnsService service = (DnsService)this.servicesById.get("YOUR_ACCOUNT_ID");
      if (service == null) {
         DnsResolver resolver = new DnsResolver();
         resolver.active = true;

         try {
            ClientConfig config = (ClientConfig)ClientConfig.map.get("YOUR_ACCOUNT_ID");
            Context context = null;
            String baseUrl;

            if (config != null && null != config.context) {
               context = config.context;
            }

            // appContext is static, so each new resolver overwrites the context shared by all
            // resolvers. The null check below reads it back.
            DnsResolver.appContext = context;
          
            if (null != config && null != config.baseUrl) {
               baseUrl = config.baseUrl;
            } else {
               baseUrl = null;
            }

            RequestInfo settings = new RequestInfo(context, baseUrl);
            resolver.settings = settings;
            
            // Without a context no further parts are built. Enabled settings are switched off and
            // reset, and the partly built resolver is still cached below.
            if (DnsResolver.appContext == null) {
               Log2.error("init httpdns with null context!!");
               if (settings.enabled) {
                  settings.enabled = false;
                  settings.reset();
               }
            } else {
               DiagnosingNSS requests = new DiagnosingNSS();
               resolver.stats = new Signer(baseUrl);
               resolver.logger = new ContextInfo();

               LocalCache cacheOriginal = new LocalCache(settings);

               ServiceCallHolder regionStore = new ServiceCallHolder(2);
               regionStore.payload = settings;
               resolver.regionStore = regionStore;
               
               Context context1 = settings.context;

               CacheDatabase cacheNew = new CacheDatabase(context1, settings.accountKey);
               
               StrategyUpdater strategyUpdater = new StrategyUpdater();
               
               CacheManager completerMap = new CacheManager();
               completerMap.entries = new ArrayList();
               completerMap.lock = new Object();
               completerMap.settings = settings;
               completerMap.database = cacheNew;
               completerMap.helper = strategyUpdater;
               resolver.cache = completerMap;
               resolver.regionSetter = new JsScope(settings, resolver);
               
               resolver.hostMap = new ChatHttpRequest(
                                 settings,
                                 resolver.regionSetter,
                                 resolver.stats,
                                 resolver.logger);
               BootstrapResolver bootstrapResolver = new BootstrapResolver();
               
               // Both interceptors share the settings, host map, request helper and bootstrap
               // resolver, but take the two caches in swapped order. resolver gets the LocalCache
               // first, and preResolver gets the CacheManager first.
               resolver.resolver = new ResolveInterceptor(
                  settings,
                  cacheOriginal,
                  resolver.hostMap,
                  completerMap,
                  requests,
                  bootstrapResolver);
                  
               resolver.preResolver = new ResolveInterceptor(
                  settings,
                  resolver.cache,
                  resolver.hostMap,
                  cacheOriginal,
                  requests,
                  bootstrapResolver);

               settings.strategy = ResolveStrategies.DEFAULT;
               resolver.prepare();

               // Network registration, the region check and server ranking run only when the
               // settings report ready. Otherwise a warning is logged and the resolver is not
               // registered.
               if (!settings.isReady()) {
                  Log2.warn("init fail, crash defend");
               } else {
                  NetworkStateTracker tracker = NetworkStateHolder.tracker;
                  tracker.register(DnsResolver.appContext);
                  tracker.listeners.add(resolver);
                  resolver.checkRegion(DnsResolver.appContext);
                  regionStore.rankServerIps(settings.servers);
                  Log2.info("httpdns service is init " + "YOUR_ACCOUNT_ID");
               }
            }
         } catch (Exception exception) {
            exception.printStackTrace();
         }

         this.servicesById.put("YOUR_ACCOUNT_ID", resolver);
         return resolver;
      } else {
         // Only a DnsResolver with ready settings is refreshed. Its stats key becomes the current
         // config's base URL, or null when the config or its URL is missing.
         if (service instanceof DnsResolver) {
            DnsResolver httpDnsService = (DnsResolver)service;
            RequestInfo settings = httpDnsService.settings;
            if (settings.isReady()) {
               String baseUrl = null;
               ClientConfig cl = (ClientConfig)ClientConfig.map.get(settings.accountKey);
               if (cl != null && null != cl.baseUrl) {
                  baseUrl = cl.baseUrl;
               }
               httpDnsService.stats.key = baseUrl;         
            }
         }

         return service;
      }
   }

   public HttpDnsProvider(ProviderOptions config) {
      new StatsCollector();
   }

   public HttpDnsProvider(ProviderContext providerContext) {
   }

   public HttpDnsProvider() {
   }
}
