package unnamed;

/** Names one API that calls are made against. */
public final class ClientSettings {
    public final String name;

    public ClientSettings(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
