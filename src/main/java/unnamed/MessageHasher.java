/*
 * Incremental digest contract: update with bytes, then doFinal writes the digest.
 */
package unnamed;

public interface MessageHasher {
    int doFinal(int outOffset, byte[] out);

    String getAlgorithmName();

    int getDigestSize();

    void update(byte[] input, int offset, int length);

    void updateByte(byte value);
}
