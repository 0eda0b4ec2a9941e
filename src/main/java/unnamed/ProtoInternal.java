/*
 * Exposes StandardCharsets.UTF_8 as a constant under this class's name.
 */
package unnamed;

public final class ProtoInternal {
    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
}
