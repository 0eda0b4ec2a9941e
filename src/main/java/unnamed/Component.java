package unnamed;

import android.os.Parcelable;

/** A component made by ComponentBuilder from its parts. */
public final class Component {
    public final Network network;
    public final Scheduler scheduler;
    public final Logger logger;
    public final Cache cache;
    public final Mapper mapper;
    public final Clock clock;
    public final Config config;
    public final Executor executor;
    public final Storage storage;
    public final ByteArrayData session;
    public final Parcelable tracker;
    public final Object extra;

    public Component(Network network, Scheduler scheduler, Logger logger, Cache cache, Mapper mapper, Clock clock, Config config,
                     Executor executor, Storage storage, ByteArrayData session, Parcelable tracker, Object extra) {
        this.network = network;
        this.scheduler = scheduler;
        this.logger = logger;
        this.cache = cache;
        this.mapper = mapper;
        this.clock = clock;
        this.config = config;
        this.executor = executor;
        this.storage = storage;
        this.session = session;
        this.tracker = tracker;
        this.extra = extra;
    }
}
