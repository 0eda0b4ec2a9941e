/*
 * A key factory SPI that turns PKCS#8 and X.509 encoded key specs into the program's private and
 * public key wrappers, and turns those wrappers back into specs. Private keys are parsed from
 * ASN.1 and given their attributes, a digest id taken from the algorithm parameters and converted
 * key data. Public keys are parsed and converted, and their key bytes are copied. engineGetKeySpec
 * returns the encoded form only when the requested spec class fits the key, and engineTranslateKey
 * accepts only keys that are already one of the two wrapper types.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.Arrays;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyFactoryImpl extends KeyFactorySpi implements KeyFactoryMarker {
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {

        // Only PKCS8EncodedKeySpec is parsed; any other spec class is rejected, naming that class.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                PrivateKeyData keyInfo = PrivateKeyData.fromStructure(ASN1Primitive.fromByteArray(encoded));
                PrivateKeyWrapper privateKey = new PrivateKeyWrapper();
                privateKey.attributes = keyInfo.attributes;
                // The digest id is resolved from the parameters of the parsed algorithm
                // identifier, not from the spec object.
                privateKey.digestId = AlgorithmHelper.getInstance(keyInfo.algorithm.parameters).digest.id;
                privateKey.keyParams = (PrivateKeyData) PrivateKeyConverter.convert(keyInfo);
                return privateKey;
            } catch (Exception e) {
                // Any parse or conversion failure goes to ExceptionHelper.rethrow; the null return
                // is reached only if that call returns normally.
                ExceptionHelper.rethrow(e);
                return null;
            }
        } else {
            throw new InvalidKeySpecException("unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                PublicKeyData keyInfo = PublicKeyData.fromBytes(encoded);
                PublicKeyWrapper publicKey = new PublicKeyWrapper();
                publicKey.keyParams = (PublicKeyData) PublicKeyConverter.convert(keyInfo);
                // The key bytes are a cloned array, so they do not share storage with
                // keyParams.keyData.
                publicKey.keyBytes = Arrays.clone(publicKey.keyParams.keyData);
                return publicKey;
            } catch (Exception e) {
                ExceptionHelper.rethrow(e);
                return null;
            }
        } else {
            // Specs other than X.509 go to FailureReporter, and null is returned if that call
            // comes back.
            FailureReporter.reportUnsupported(keySpec, "unknown key specification: ");
            return null;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A private wrapper asked for anything but a PKCS#8 spec, or a public wrapper asked for
        // anything but an X.509 spec, falls through to the unsupported report at the end.
        if (key instanceof PrivateKeyWrapper) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                PrivateKeyWrapper privateKey = (PrivateKeyWrapper) key;
                return new PKCS8EncodedKeySpec(privateKey.getEncoded());
            }
        } else {
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeySpecException("unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                PublicKeyWrapper publicKey = (PublicKeyWrapper) key;
                return new X509EncodedKeySpec(publicKey.getEncoded());
            }
        }

        FailureReporter.reportUnsupported(keySpecClass, "unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys of either wrapper type are returned unchanged; no conversion from other key classes
        // is attempted.
        if (!(key instanceof PrivateKeyWrapper)) {
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeyException("unsupported key type");
            }
        }

        return key;
    }
}
