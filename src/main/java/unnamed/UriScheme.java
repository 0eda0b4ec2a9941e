package unnamed;

/** The scheme of an image uri; HTTP and HTTPS come first. */
public enum UriScheme {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    public final String prefix;

    UriScheme(String prefix) {
        // Stores the full prefix, so UNKNOWN's is just "://"; of() skips it so that it never
        // matches.
        this.prefix = prefix + "://";
    }

    public static UriScheme of(String uri) {
        if (uri != null) {
            for (UriScheme scheme : values()) {
                if (scheme != UNKNOWN && uri.toLowerCase(java.util.Locale.US).startsWith(scheme.prefix)) return scheme;
            }
        }
        return UNKNOWN;
    }
}
