/*
 * Message class whose framework hooks all route through dynamicMethod, which maps a request number
 * to initialization status, schema info, a new instance, a builder, the default instance or a
 * shared parser.
 */
package unnamed;

public final class SimpleStringMessage extends GeneratedMessageBase {
    private int bitField0;
    private static final SimpleStringMessage DEFAULT_INSTANCE;
    private String value = "";
    private boolean flag;
    private ProtoList fields = EmptyProtoList.EMPTY;
    private static volatile MessageParser parser;

    @Override
    public final Object dynamicMethod(int menuCase) {
        // The number is shifted by one: 1 returns byte 1, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default instance, 7 the parser; 2 and anything else throw a
        // NullPointerException.
        switch(menuCase - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ListItemMessage.class, ""};
                SimpleStringMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new SimpleStringMessage();
            case 4:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser current = parser;
                MessageParser result;
                // The volatile field is rechecked under the class monitor so only one LazyParser
                // is ever created and published.
                if (current == null) {
                    Class lockClass = SimpleStringMessage.class;
                    synchronized(lockClass) {
                        MessageParser created = parser;
                        if (created == null) {
                            created = new LazyParser(DEFAULT_INSTANCE);
                            parser = created;
                        }

                        result = created;
                    }
                } else {
                    result = current;
                }

                return result;
        }
    }

    public final String getValue() {
        return this.value;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before dynamicMethod can read it.
        Object object = new SimpleStringMessage();
        DEFAULT_INSTANCE = (SimpleStringMessage)object;
        GeneratedMessageBase.registerDefaultInstance(SimpleStringMessage.class, (GeneratedMessageBase)object);
    }
}
