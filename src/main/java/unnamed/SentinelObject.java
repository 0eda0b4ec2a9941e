package unnamed;

/**
 * A unique marker object; only its identity matters.
 */
public final class SentinelObject {
}
