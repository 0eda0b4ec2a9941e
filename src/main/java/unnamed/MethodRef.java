/*
 * Stores the identity of a referenced method for subclasses to use: arity, owner class, name, JVM
 * signature and flags, all fixed at construction.
 */
package unnamed;

/** A function made from a reference to a method: its arity, owner class, name and JVM signature. */
public abstract class MethodRef {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodRef(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        // The signature is kept as given, and nothing here checks it against owner or name.
        this.signature = signature;
        this.flags = flags;
    }
}
