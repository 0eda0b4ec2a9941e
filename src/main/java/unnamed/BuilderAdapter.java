/*
 * Builder that passes the given message straight to BaseCallHandler's constructor.
 */
package unnamed;

public final class BuilderAdapter extends BaseCallHandler {
    public BuilderAdapter(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
