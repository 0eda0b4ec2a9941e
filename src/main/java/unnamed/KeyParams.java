/*
 * Plain mutable holder; KeyInfoFactory reads both fields to build a PrivateKeyInfo.
 */
package unnamed;

/**
 * Key material: the algorithm's object identifier and the raw key bytes.
 */
public class KeyParams {
    public String algorithm;
    public byte[] keyBytes;
}
