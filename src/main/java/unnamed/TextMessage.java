/*
 * A message type with one shared default instance, registered with GeneratedMessageBase when the
 * class loads. Its dynamicMethod answers requests chosen by an action code.
 */
package unnamed;

public final class TextMessage extends GeneratedMessageBase {

    private static final TextMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TextMessage();
        GeneratedMessageBase.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    /**
     * Both fields default to empty rather than null, and only name has a getter.
     */
    private String name = "";
    private String extra = "";

    @Override
    public final Object dynamicMethod(int action) {
        // Codes are offset by one: action 1 reaches case 0 and returns 1, and action 7 reaches
        // case 6. Action 2 and any code outside 1 to 7 reach default.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new TextMessage();
            case 4:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field ensures that one LazyParser
                // is created and that later calls reuse it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    TextMessage instance = DEFAULT_INSTANCE;
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(instance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException.
                throw null;
        }
    }

    private static volatile MessageParser PARSER;

    public final String getName() {
        return this.name;
    }
}
