/*
 * One method: converts the implementer to the PrimitiveValue used for writing.
 */
package unnamed;

/** An ASN.1 value that can be written in its primitive form. */
public interface EncodableValue {
    PrimitiveValue toPrimitive();
}
