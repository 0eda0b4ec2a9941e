/*
 * Exposes a key's raw encoded bytes through one getter.
 */
package unnamed;

public interface EncodedKey {
    byte[] getEncoded();
}
