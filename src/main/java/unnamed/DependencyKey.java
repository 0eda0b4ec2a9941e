/*
 * Identifies a dependency by its class, so keys made for the same class are equal.
 */
package unnamed;

/** Names a dependency by its class. */
public final class DependencyKey {
    public final Class type;

    private DependencyKey(Class type) {
        this.type = type;
    }

    public static DependencyKey of(Class type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object o) {
        // Identity compare on Class is enough, since each class has one Class object per loader.
        return o instanceof DependencyKey && ((DependencyKey) o).type == type;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so keys work in hash maps.
        return type.hashCode();
    }
}
