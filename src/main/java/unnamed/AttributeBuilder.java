/*
 * Holds one raw HashMap that callers fill directly.
 */
package unnamed;

public final class AttributeBuilder {
    public final java.util.HashMap values = new java.util.HashMap();
}
