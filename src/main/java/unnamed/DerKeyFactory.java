/*
 * Implements a JCA key factory that turns DER-encoded key specs into the program's key wrappers
 * and back. A PKCS#8 spec is parsed into ASN.1 private key data, and its attributes, a digest id
 * found through the algorithm parameters, and the converted key parameters fill a
 * PrivateKeyWrapper. An X.509 spec fills a PublicKeyWrapper with converted parameters and a copy
 * of their key bytes. engineGetKeySpec reverses this through each wrapper's getEncoded, and
 * engineTranslateKey returns wrapper keys unchanged. Parse and conversion exceptions are handed to
 * ExceptionHelper.rethrow, and null is returned only if that call comes back.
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

public class DerKeyFactory extends KeyFactorySpi implements KeyFactoryMarker {
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
        if (!(spec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("unsupported key specification: " + String.valueOf(spec.getClass()) + ".");
        }
        byte[] encoded = ((PKCS8EncodedKeySpec) spec).getEncoded();
        try {
            PrivateKeyData info = PrivateKeyData.fromStructure(ASN1Primitive.fromByteArray(encoded));
            PrivateKeyWrapper key = new PrivateKeyWrapper();
            key.attributes = info.attributes;
            key.digestId = AlgorithmHelper.getInstance(info.algorithm.parameters).digest.id;
            key.keyParams = (PrivateKeyData) PrivateKeyConverter.convert(info);
            return key;
        } catch (Exception e) {
            ExceptionHelper.rethrow(e);
            return null;
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
        if (spec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) spec).getEncoded();
            try {
                PublicKeyData info = PublicKeyData.fromBytes(encoded);
                PublicKeyWrapper key = new PublicKeyWrapper();
                PublicKeyData keyData = (PublicKeyData) PublicKeyConverter.convert(info);
                key.keyParams = keyData;
                // Arrays.clone copies the bytes, so later changes to the wrapper's array do not
                // reach the converted parameters.
                key.keyBytes = Arrays.clone(key.keyParams.keyData);
                return key;
            } catch (Exception e) {
                ExceptionHelper.rethrow(e);
                return null;
            }
        }
        // Any other spec class goes to FailureReporter.reportUnsupported, and null is returned
        // only if that call returns normally.
        FailureReporter.reportUnsupported(spec, "unknown key specification: ");
        return null;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyWrapper) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or a subclass of it; asking for the
            // general KeySpec type fails this test and falls to the report below, as does asking a
            // private wrapper for an X.509 spec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new PKCS8EncodedKeySpec(((PrivateKeyWrapper) key).getEncoded());
            }
        } else {
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeySpecException("unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new X509EncodedKeySpec(((PublicKeyWrapper) key).getEncoded());
            }
        }

        FailureReporter.reportUnsupported(specClass, "unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (!(key instanceof PrivateKeyWrapper)) {
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeyException("unsupported key type");
            }
            return key;
        }
        return key;
    }
}
