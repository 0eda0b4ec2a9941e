package unnamed;

/** A built media request: its sources, factories and settings. */
public final class RequestHolder {
    public final ComponentProvider[] sources;
    public final ComponentFactory[] factories;
    public final ComponentConfig settings;

    public RequestHolder(ComponentProvider s1, ComponentProvider s2, ComponentProvider s3, ComponentProvider s4,
                         ComponentFactory f1, ComponentFactory f2, ComponentConfig settings) {
        this.sources = new ComponentProvider[]{s1, s2, s3, s4};
        this.factories = new ComponentFactory[]{f1, f2};
        this.settings = settings;
    }
}
