/*
 * Declares how a message's fields go to a PChatCallbackHub; writing may throw IOException.
 */
package unnamed;

/** Writes a message's fields. */
public interface MessageSchema {
    void writeTo(ProtoMessage message, PChatCallbackHub writer) throws java.io.IOException;
}
