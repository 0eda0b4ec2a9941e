package unnamed;

/**
 * Adds nothing to BaseCallHandler; the config passes straight through.
 */
public final class RequestWrapper extends BaseCallHandler {

    public RequestWrapper(GeneratedMessageBase config) {
        super(config);
    }
}
