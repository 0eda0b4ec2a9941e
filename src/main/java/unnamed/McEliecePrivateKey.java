/*
 * A McEliece private key that reads everything from keyParams, which must be set before any method
 * other than getAlgorithm or getFormat. getEncoded copies n, k, the field value, the polynomial,
 * the matrix and both permutations into a McEliecePrivateKeyData, then wraps it in a PKCS#8
 * PrivateKeyInfo under the McEliece object identifier. equals and hashCode read the same
 * parameters.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.security.PrivateKey;

public final class McEliecePrivateKey
  implements PrivateKey
{

    public McElieceKeyParams keyParams;

    @Override
    public final String getAlgorithm()
    {
        return "McEliece";
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded()
    {
        // encKey stays null if encoding throws, so callers may receive null instead of bytes.
        byte[] encKey = null;
        
        int n = keyParams.n;
        int k = keyParams.k;
        KeyField field = keyParams.field;
        KeyPolynomial polynomial = keyParams.polynomial;
        KeyPermutation permutation1 = keyParams.permutation1;
        KeyPermutation permutation2 = keyParams.permutation2;
        KeyMatrix matrix = keyParams.matrix;
        
        McEliecePrivateKeyData keyData = new McEliecePrivateKeyData();
        keyData.n = n;
        keyData.k = k;
        int fieldValue = field.value;
        // little-endian encoding of the field value
        keyData.field = new byte[]{(byte) fieldValue, (byte) (fieldValue >>> 8), (byte) (fieldValue >>> 16), (byte) (fieldValue >>> 24)};
        keyData.polynomial = polynomial.getEncoded();
        keyData.matrix = matrix.getEncoded();
        keyData.permutation1 = permutation1.getEncoded();
        keyData.permutation2 = permutation2.getEncoded();

        try
        {
            // keyData serves as the private key structure, and the two nulls leave out the
            // attribute set and the public key.
            encKey = new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece), keyData, null, null).getEncoded();
        }
        catch (IOException e)
        {
            // null is returned when encoding fails
        }  
        
        return encKey;
    }

    @Override
    public final boolean equals(Object other)
    {
        McElieceKeyParams otherParams;
        if (!(other instanceof McEliecePrivateKey))
        {
            return false;
        }

        otherParams = ((McEliecePrivateKey)other).keyParams;

        // Two keys are equal only when both sizes and all five components match by their own
        // equals.
        return keyParams.n == otherParams.n
               && keyParams.k == otherParams.k
               && keyParams.field.equals(otherParams.field)
               && keyParams.polynomial.equals(otherParams.polynomial)
               && keyParams.matrix.equals(otherParams.matrix)
               && keyParams.permutation1.equals(otherParams.permutation1)
               && keyParams.permutation2.equals(otherParams.permutation2);
    }

    @Override
    public final int hashCode()
    {
        // Each step multiplies by 37 and adds the next part; with k = 2 and n = 5, the start value
        // is 79. The permutations are hashed by their values arrays, so keys that are equal should
        // also have equal permutation arrays for hashCode to stay consistent with equals.
        int hash = 37 * keyParams.k + keyParams.n;
        hash = 37 * hash + keyParams.field.value;
        hash = 37 * hash + keyParams.polynomial.hashCode();
        hash = 37 * hash + Arrays.hashCode(keyParams.permutation1.values);
        hash = 37 * hash + Arrays.hashCode(keyParams.permutation2.values);
        hash = 37 * hash + keyParams.matrix.hashCode();
        return hash;
    }


}
