/*
 * Something that writes itself to a PChatCallbackHub, with or without its tag.
 */
package unnamed;

public interface PrimitiveValue {
    void encode(PChatCallbackHub out, boolean withTag) throws java.io.IOException;
}
