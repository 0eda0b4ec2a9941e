/*
 * Chain link carrying one name and value; super(null) gives it no head of its own.
 */
package unnamed;

public final class ToStringNode extends ToStringBuilder {
    public String name;
    public Object value;

    public ToStringNode() {
        super(null);
    }
}
