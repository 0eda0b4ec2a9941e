package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Exposes keyInfo as a java.security.PublicKey with the format "X.509". The algorithm name is
 * looked up from keyInfo.statusCode, and the encoded bytes come from PublicKeyEncoder. Equality
 * and hashing use the status code and the body bytes together.
 */
public final class EncodedPublicKey implements PublicKey {

  /**
   * keyInfo is not set in this class and is transient. Every method dereferences it, so it must be
   * assigned before any call.
   */
  public transient BinaryPayload keyInfo;

  @Override
  public String getAlgorithm() {
    return AlgorithmNames.nameOf(keyInfo.statusCode);
  }

  @Override
  public byte[] getEncoded() {
    try {
      return PublicKeyEncoder.encode(keyInfo).getEncoded();
    } catch (IOException e) {
      // ignore exceptions and simply return null if we couldn't encode this public key
    }
    return null;
  }

  @Override
  public String getFormat() {
    return "X.509";
  }

  @Override
  public int hashCode() {
    // The hash is the body-bytes hash times 37 plus statusCode, the same two fields equals
    // compares.
    int result = ByteArrayHasher.hashBytes(ByteArrayHasher.copyBytes(keyInfo.body));
    result = result * 37 + keyInfo.statusCode;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof EncodedPublicKey)) {
      return false;
    }

    EncodedPublicKey that = (EncodedPublicKey) obj;

    return this.keyInfo.statusCode == that.keyInfo.statusCode
        && Arrays.equals(
            ByteArrayHasher.copyBytes(this.keyInfo.body),
            ByteArrayHasher.copyBytes(that.keyInfo.body));
  }
}
