/*
 * Generated-style message type whose behaviour is reached through dynamicMethod. By request code
 * it returns a schema descriptor, a fresh instance, a builder, the shared default instance or a
 * lazily created parser. The default instance is built and registered with GeneratedMessageBase
 * when the class initialises, so every lookup returns that same object.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0;
    private boolean shared;
    private static volatile MessageParser PARSER;
    private ConfigValue config;
    private boolean enabled;
    private boolean active;
    private SubConfigValue subConfig;
    private ByteStringValue unknownFields = ByteStringValue.EMPTY;
    private String name = "";
    private ProtoList emptyList = EmptyProtoList.EMPTY;
    /**
     * Field initialisers run in order, so emptyList is already set here. Moving this line above it
     * would leave list null.
     */
    private ProtoList list = this.emptyList;
    private IntList emptyIntList = ProtoIntLists.EMPTY;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are offset by one. Code 1 gives the byte 1, 3 the MessageInfo, 4 a new instance, 5
        // a builder, 6 the default instance and 7 the parser. Code 2 and any other value reach
        // throw null, which throws NullPointerException.
        switch (method - 1) {
            default:
                throw null;
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ProtoSyntax.SYNTAX_CODE, "", "", "", ""};
                ProtoSettings defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field. The lock is taken only while no
                // parser exists, and the second read inside it stops two threads from each
                // creating one.
                MessageParser parser = ProtoSettings.PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = ProtoSettings.PARSER;
                        if (parser == null) {
                            parser = new LazyParser(ProtoSettings.DEFAULT_INSTANCE);
                            ProtoSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
