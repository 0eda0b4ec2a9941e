/*
 * Exposes StandardCharsets.UTF_8 as a constant for encoding and decoding strings.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset protocol-buffer strings use.
 */
public final class ProtoCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
