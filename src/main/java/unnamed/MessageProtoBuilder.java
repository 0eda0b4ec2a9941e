/*
 * Binds a BaseCallHandler to one GeneratedMessageBase, given once at construction.
 */
package unnamed;

/**
 * Adds nothing beyond passing its constructor argument to BaseCallHandler.
 */
public final class MessageProtoBuilder extends BaseCallHandler {
    public MessageProtoBuilder(GeneratedMessageBase getPrivateComment) {
        super(getPrivateComment);
    }
}
