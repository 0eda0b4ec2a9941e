/*
 * Stores an owner and a kind number as final fields, both set at construction.
 */
package unnamed;

/**
 * Runs when an owner's saved state is attached; kind says which owner's step this is.
 */
public final class OwnerCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
