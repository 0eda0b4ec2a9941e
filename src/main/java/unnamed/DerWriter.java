/*
 * Writes DER-encoded ASN.1 to a byte stream through the hub's writers.
 */
package unnamed;

/** ASN.1 DER output over a byte stream (the hub's length/tag writers). */
public class DerWriter extends PChatCallbackHub {
    public DerWriter(java.io.ByteArrayOutputStream out, int kind) {
        super(out, kind);
    }
}
