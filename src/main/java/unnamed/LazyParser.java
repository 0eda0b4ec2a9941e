/*
 * Keeps the default instance of the message type it parses, given at construction.
 */
package unnamed;

/**
 * The parser of a message type, made from its default instance when first asked for.
 */
public final class LazyParser implements MessageParser {
    public final GeneratedMessageBase defaultInstance;

    public LazyParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
