/*
 * Protobuf-lite style message with a sub-message, an extra message, a boolean flag and a name,
 * each marked present by a bit in bitField0. Loading the class registers the shared default
 * instance with GeneratedMessageBase. dynamicMethod answers numbered requests with an
 * initialization byte, message info, a new message, a builder, the default instance or the lazily
 * built shared parser.
 */
package unnamed;

public final class MessageProto extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final MessageProto DEFAULT_INSTANCE = new MessageProto();

    static {
        GeneratedMessageBase.registerDefaultInstance(MessageProto.class, DEFAULT_INSTANCE);
    }

    public static MessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField0;
    private SubMessage subMessage;
    private ExtraMessage extraMessage;
    private boolean flag;
    private String name = "";

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        // Setting the name also raises presence bit 8, which hasName tests; bits 1, 2 and 4 back
        // hasSubMessage, hasExtraMessage and hasFlagBit in the same way.
        this.bitField0 |= 8;
        this.name = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Request numbers start at 1, so case k serves request k+1: request 1 returns the byte 1,
        // request 7 returns the parser, and request 2 reaches default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                ""
                        });
            case 3:
                return new MessageProto();
            case 4:
                return new MessageProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = MessageProto.PARSER;
                // Double-checked locking on the volatile field: only the first caller under the
                // class lock builds the parser, and later callers reuse it.
                if (parser == null) {
                    synchronized (MessageProto.class) {
                        parser = MessageProto.PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            MessageProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasSubMessage() {
        return (this.bitField0 & 1) != 0;
    }

    public final SubMessage getSubMessage() {
        SubMessage subMessage = this.subMessage;
        // An unset sub-message field reads as SubMessage's default instance instead of the null
        // field.
        return subMessage == null ? SubMessage.getDefaultInstance() : subMessage;
    }

    public final boolean hasExtraMessage() {
        return (this.bitField0 & 2) != 0;
    }

    public final ExtraMessage getExtraMessage() {
        ExtraMessage extraMessage = this.extraMessage;
        return extraMessage == null ? ExtraMessage.getDefaultInstance() : extraMessage;
    }

    public final boolean hasFlagBit() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasName() {
        return (this.bitField0 & 8) != 0;
    }
}
