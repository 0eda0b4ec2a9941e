/*
 * Keeps the OriginHolder it was made for, fixed at construction.
 */
package unnamed;

/**
 * Made by an InputStreamSource for itself.
 */
public final class SourceCallback {
    public final OriginHolder owner;

    public SourceCallback(OriginHolder owner) {
        this.owner = owner;
    }
}
