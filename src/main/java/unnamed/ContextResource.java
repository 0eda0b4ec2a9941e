/*
 * Pairs an Android context with an int kind tag; both are fixed at construction.
 */
package unnamed;

public final class ContextResource {
    public final android.content.Context context;
    public final int kind;

    public ContextResource(android.content.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
