/*
 * Holds a client's settings, copied once from a ClientConfigBuilder in the constructor. Every
 * instance field is final, so later builder changes never reach a built config. The static
 * instances map is a ConcurrentHashMap shared at class level.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfig {
   public static final ConcurrentHashMap instances = new ConcurrentHashMap();
   public final Context context;
   public final String baseUrl;
   public final int maxAttempts;
   public final boolean cacheEnabled;
   public final boolean debugEnabled;
   public final boolean secureMode;

   public ClientConfig(ClientConfigBuilder builder) {
      this.maxAttempts = builder.maxAttempts;
      this.cacheEnabled = builder.cacheEnabled;
      this.debugEnabled = builder.debugEnabled;
      this.secureMode = builder.secureMode;
      this.context = builder.context;
      this.baseUrl = builder.baseUrl;
   }
}
