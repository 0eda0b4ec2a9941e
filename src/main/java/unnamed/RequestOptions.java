/*
 * Only forwards a GeneratedMessageBase to BaseCallHandler, adding no behavior.
 */
package unnamed;

public final class RequestOptions extends BaseCallHandler {

    public RequestOptions(GeneratedMessageBase getStatus) {
        super(getStatus);
    }
}
