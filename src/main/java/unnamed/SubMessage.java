/*
 * Field-less message whose dynamicMethod hands out the shared default instance, new instances, a
 * builder or a parser by method number.
 */
package unnamed;

/**
 * A message held in MessageProto; no caller reads a field of it.
 */
public final class SubMessage extends GeneratedMessageBase {
    private static final SubMessage DEFAULT_INSTANCE = new SubMessage();

    static {
        // Registering at class load lets lookups by class find the default instance.
        GeneratedMessageBase.registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }

    public static SubMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SubMessage();
            case 5:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new LazyParser(DEFAULT_INSTANCE);
            default:
                // Numbers 2, 3 and any number above 7 throw, as the message has no field table.
                throw new UnsupportedOperationException("no field table");
        }
    }
}
