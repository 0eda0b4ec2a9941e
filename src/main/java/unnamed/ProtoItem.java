/*
 * A message type with no fields. Its dynamicMethod answers the generated-message hooks by number,
 * all built around one default instance that is registered with GeneratedMessageBase when the
 * class loads.
 */
package unnamed;

/**
 * One event of a ProfileMessage; no caller reads a field of it.
 */
public final class ProtoItem extends GeneratedMessageBase {
    private static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoItem.class, DEFAULT_INSTANCE);
    }

    public static ProtoItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                // Hook 4 gives a fresh empty message, 5 a builder over the default, 6 the shared
                // default itself and 7 a parser over it.
                return new ProtoItem();
            case 5:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new LazyParser(DEFAULT_INSTANCE);
            default:
                // Numbers 0, 2, 3 and any others throw, so callers must not ask this type for
                // them.
                throw new UnsupportedOperationException("no field table");
        }
    }
}
