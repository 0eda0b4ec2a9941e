package unnamed;

/**
 * Adds nothing beyond passing its constructor argument to BaseCallHandler.
 */
public final class RequestHandler2 extends BaseCallHandler {
    public RequestHandler2(GeneratedMessageBase getPrivateComment) {
        super(getPrivateComment);
    }
}
