/*
 * Writes ASN.1 in definite-length form to a byte stream.
 */
package unnamed;

/** ASN.1 DL (definite-length) output over a byte stream. */
public class DlWriter extends PChatCallbackHub {
    public DlWriter(java.io.ByteArrayOutputStream out, int kind) {
        super(out, kind);
    }
}
