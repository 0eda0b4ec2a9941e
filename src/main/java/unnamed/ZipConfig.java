package unnamed;

/** Settings of an archive extraction; the defaults suffice. */
public final class ZipConfig {
}
