/*
 * Wraps the optional ASN.1 attribute set that KeyInfoFactory passes on.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Set;

/**
 * Optional attributes of a private key; set may be null.
 */
public class KeyAttributes {
    public ASN1Set set;
}
