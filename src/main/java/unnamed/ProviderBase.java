/*
 * An abstract base whose subclasses implement create(); the kind is fixed at construction.
 */
package unnamed;

/**
 * Creates the objects it provides; kind says which sort of provider it is.
 */
public abstract class ProviderBase {
    public final int kind;

    public ProviderBase(int kind) {
        this.kind = kind;
    }

    public abstract Object create();
}
