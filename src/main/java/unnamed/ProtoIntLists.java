/*
 * Holds one shared IntList that the static initializer marks not mutable before any caller can
 * read it.
 */
package unnamed;

/**
 * The empty repeated int field shared by all messages; it is not mutable.
 */
public final class ProtoIntLists {
    public static final IntList EMPTY = new IntList();

    static {
        EMPTY.mutable = false;
    }
}
