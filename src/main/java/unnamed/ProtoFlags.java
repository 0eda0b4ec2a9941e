/*
 * A constant false flag; because it is static final, checks of it are folded away at compile time.
 */
package unnamed;

/**
 * Whether encoders may write memory directly for speed; this code always writes plain arrays.
 */
public final class ProtoFlags {
    public static final boolean ENABLED = false;
}
