/*
 * An immutable dotted path. For example, branching an empty id with "a" gives "a", and branching
 * that with "b" gives "a.b".
 */
package unnamed;

/**
 * A dotted object identifier.
 */
public final class ObjectIdentifier {
    public final String id;

    public ObjectIdentifier(String id) {
        this.id = id;
    }

    public ObjectIdentifier branch(String part) {
        return new ObjectIdentifier(this.id.isEmpty() ? part : this.id + "." + part);
    }

    public boolean sameAs(ObjectIdentifier other) {
        // Compares ids by their text, and a null other gives false.
        return other != null && this.id.equals(other.id);
    }
}
