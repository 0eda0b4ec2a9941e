package unnamed;

/** A key of SpanExtras, compared by identity. */
public final class ExtraKey {
}
