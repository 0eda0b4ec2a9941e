/*
 * The static block clears the mutable flag right after the single shared instance is built.
 */
package unnamed;

/**
 * The empty repeated field shared by all messages; it is not mutable.
 */
public final class EmptyProtoList {
    public static final AbstractProtoList EMPTY = new AbstractProtoList();

    static {
        EMPTY.mutable = false;
    }
}
