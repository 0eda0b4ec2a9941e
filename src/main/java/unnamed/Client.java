package unnamed;

import android.content.Context;

/** A client of one API, made in a context with its settings, executor and factory. */
public class Client {
    public static final ClientSettings DEFAULT_SETTINGS = new ClientSettings("default");
    public final Context context;
    public final Object host;
    public final ClientSettings settings;
    public final Executor executor;
    public final Factory factory;

    public Client(Context context, Object host, ClientSettings settings, Executor executor, Factory factory) {
        this.context = context;
        this.host = host;
        this.settings = settings;
        this.executor = executor;
        this.factory = factory;
    }
}
