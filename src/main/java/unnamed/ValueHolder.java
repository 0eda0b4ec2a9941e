/*
 * A plain mutable record: the two-argument constructor sets kind and value, leaving first and
 * second null.
 */
package unnamed;

/** Holds a value. */
public class ValueHolder {
    public Object first;
    public Object second;
    public Object value;
    public int kind;

    public ValueHolder() {
    }

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

}
