/*
 * Associates a Class with its TypeFactory handler; both fields are fixed at construction.
 */
package unnamed;

public final class TypeBinding {
    public final Class type;
    public final TypeFactory handler;

    public TypeBinding(Class type, TypeFactory handler) {
        this.type = type;
        this.handler = handler;
    }
}
