/*
 * Builds a labelled field list as a chain of ToStringNode links behind a nameless head, printed in
 * the order add was called.
 */
package unnamed;

/**
 * Builds "ClassName{name=value, ...}". For the builder, tail is the last node of the chain; for a
 * node, tail is the next node.
 */
public class ToStringBuilder {
    public final String className;
    public final ToStringBuilder head;
    public ToStringBuilder tail;

    public ToStringBuilder(String className) {
        this.className = className;
        // A null className, as ToStringNode passes, makes no head; otherwise the head is a
        // sentinel whose own name and value are never printed.
        this.head = className == null ? null : new ToStringNode();
        this.tail = this.head;
    }

    public final ToStringBuilder add(Object value, String name) {
        ToStringNode node = new ToStringNode();
        // Links the new node after the current last one, then moves tail to it, so each add takes
        // constant time.
        this.tail.tail = node;
        this.tail = node;
        node.value = value;
        node.name = name;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.className).append('{');
        String separator = "";
        // Starts after the sentinel and follows tail links: "Point" with add(1, "x").add(2, "y")
        // prints "Point{x=1, y=2}"; with no fields, "Point{}".
        for (ToStringBuilder n = this.head.tail; n != null; n = n.tail) {
            ToStringNode node = (ToStringNode) n;
            sb.append(separator).append(node.name).append('=').append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
