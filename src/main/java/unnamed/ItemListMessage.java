/*
 * Generated protobuf-style message holding an enabled flag, a bit field and four item lists,
 * answering framework requests through dynamicMethod. A single default instance is built and
 * registered when the class loads. dynamicMethod hands that instance out directly, or wraps it in
 * a builder or a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase {
    private boolean enabled;
    private int bitField;
    private ProtoList primaryItems = EmptyProtoList.EMPTY;
    /**
     * Each list copies the field declared before it, so a new instance starts with all four
     * pointing at the one shared EmptyProtoList.EMPTY.
     */
    private ProtoList secondaryItems = primaryItems;
    private ProtoList tertiaryItems = secondaryItems;
    private ProtoList quaternaryItems = tertiaryItems;
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    @Override
    public final Object dynamicMethod(int code) {
        // Codes are shifted by one: 1 returns byte 1, 3 message info, 4 a fresh instance, 5 a
        // builder, 6 the default instance and 7 the parser. Any other code, 2 included, reaches
        // throw null and raises NullPointerException.
        switch (code - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ModeSettings.class, "", ItemTwo.class, "", TextMessage.class, "", "", ModeSettings.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new BuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates one LazyParser, even when
                // several threads ask at once.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final List getPrimaryItems() {
        return this.primaryItems;
    }

    public final List getSecondaryItems() {
        return this.secondaryItems;
    }

    public final List getTertiaryItems() {
        return this.tertiaryItems;
    }

    public final boolean hasBitSet() {
        return (this.bitField & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ProtoList getQuaternaryItems() {
        return this.quaternaryItems;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }
}
