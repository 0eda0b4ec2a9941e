/*
 * Callers assign the eleven public fields directly, then build() passes them all to a new
 * Component; any field left unset is passed on as null.
 */
package unnamed;

public final class ComponentBuilder {
    public Network network;
    public Logger logger;
    public Scheduler scheduler;
    public Cache cache;
    public Mapper mapper;
    public Clock clock;
    public Config config;
    public Executor executor;
    public Storage storage;
    public ByteArrayData session;
    public StringParcelable tracker;

    public final Component build() {
        // Scheduler goes before logger here, unlike the field order, and the final argument is
        // always null.
        return new Component(
                network,
                scheduler,
                logger,
                cache,
                mapper,
                clock,
                config,
                executor,
                storage,
                session,
                tracker,
                null
        );
    }
}
