package unnamed;

/**
 * Helpers of the generated messages.
 */
public final class ErrorCodes {
    /** A mutable copy of a repeated field. */
    public static ProtoList mutableCopy(ProtoList list) {
        return new AbstractProtoList(list);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
