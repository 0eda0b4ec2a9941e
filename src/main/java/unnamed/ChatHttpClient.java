/*
 * Snapshots a builder's settings into final fields, so later builder edits don't reach a built
 * client; all clients share one static dispatcher pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat code's own small HTTP client: timeouts in milliseconds (0 = none), redirects and
 * request interceptors. Calls are made by {@link HttpCall} over HttpURLConnection.
 */
public final class ChatHttpClient {
    /** Runs enqueued calls, one thread per call as long as calls wait (streams may stay open). */
    public static final ExecutorService dispatcher = Executors.newCachedThreadPool(r -> {
        // Daemon threads don't keep the JVM from exiting when only they remain.
        Thread thread = new Thread(r, "HttpClient2 dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final boolean followRedirects;
    public final ArrayList<ClientInterceptor> interceptors;

    public ChatHttpClient(HttpClientBuilder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.followRedirects = builder.followRedirects;
        // Copied so interceptors added to the builder afterwards don't affect this client.
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    /**
     * Public mutable fields; set them before passing the builder to the client constructor.
     */
    public static final class HttpClientBuilder {
        /**
         * Defaults: 10 s for each timeout, with redirects followed.
         */
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int writeTimeout = 10000;
        public boolean followRedirects = true;
        public final ArrayList<ClientInterceptor> interceptors = new ArrayList<>();
    }
}
