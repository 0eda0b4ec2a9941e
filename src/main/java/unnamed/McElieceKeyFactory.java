/*
 * A KeyFactorySpi that builds McEliece key objects from DER encodings: private keys from PKCS#8
 * specs and public keys from X.509 specs. The JCA KeyFactory calls these engine methods. Each
 * generator first parses the outer encoding and checks its algorithm OID against
 * SphincsConstants.mcElieceOid. It then parses the inner key structure into parameter objects and
 * wraps them in the matching key class. Any other KeySpec type is rejected with
 * InvalidKeySpecException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class McElieceKeyFactory extends KeyFactorySpi implements KeyFactoryMarker {
    /**
     * Failures are reported as InvalidKeySpecException. The outer catch covers failures to decode
     * the PKCS#8 bytes, and its message includes the exception's text. The inner catch covers
     * failures in the OID check and the inner key parse. A non-McEliece OID also ends in
     * InvalidKeySpecException.
     */
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                // The spec's bytes are read as one ASN.1 object and then viewed as a PKCS#8
                // PrivateKeyInfo.
                PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(((PKCS8EncodedKeySpec) keySpec).getEncoded()));
                try {
                    if (SphincsConstants.mcElieceOid.matches(keyInfo.algorithm.oid)) {
                        // The private-key octets are parsed into versions, modulus, exponents and
                        // primes.
                        EncryptedParams params = EncryptedParams.parse(keyInfo.getPrivateKey());
                        int majorVersion = params.majorVersion;
                        int minorVersion = params.minorVersion;
                        KeyParamsA keyParamsA = new KeyParamsA(params.modulus);
                        KeyParamsB keyParamsB = new KeyParamsB(new KeyParamsA(params.modulus), params.publicExponent);
                        KeyParamsC keyParamsC = new KeyParamsC(params.privateExponent);
                        KeyParamsC keyParamsC2 = new KeyParamsC(params.prime1);
                        KeyParamsD keyParamsD = new KeyParamsD(params.prime2);
                        // Maps the parsed fields into ServiceState. minorVersion goes to index and
                        // majorVersion to count. The modulus-based params go to sourceInfo, and
                        // the public-exponent params to adapterState. privateExponent goes to
                        // primaryTask, prime1 to secondaryTask and prime2 to pendingRequest.
                        ServiceState serviceState = new ServiceState();
                        serviceState.index = minorVersion;
                        serviceState.count = majorVersion;
                        serviceState.sourceInfo = keyParamsA;
                        serviceState.adapterState = keyParamsB;
                        serviceState.pendingRequest = keyParamsD;
                        serviceState.primaryTask = keyParamsC;
                        serviceState.secondaryTask = keyParamsC2;
                        MediaTypes.validate(keyParamsA, keyParamsB);
                        new JsScope(keyParamsA, keyParamsB);
                        McEliecePrivateKey mcEliecePrivateKey = new McEliecePrivateKey();
                        // The returned key holds only the filled ServiceState.
                        mcEliecePrivateKey.keyParams = serviceState;
                        return mcEliecePrivateKey;
                    }
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                } catch (IOException e) {
                    throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
                }
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
    }

    /**
     * Mirrors the private path for X.509 SubjectPublicKeyInfo input. The outer catch reports the
     * decode failure to ErrorReporter before throwing. The inner catch puts only the exception
     * message into the InvalidKeySpecException.
     */
    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                PublicKeyInfo keyInfo = PublicKeyInfo.parse(ASN1Primitive.fromByteArray(((X509EncodedKeySpec) keySpec).getEncoded()));
                try {
                    if (SphincsConstants.mcElieceOid.matches(keyInfo.algorithm.oid)) {
                        ASN1Primitive publicKeyData = keyInfo.getPublicKeyData();
                        PublicKeyParameters publicKeyParameters = null;
                        if (publicKeyData != null) {
                            // The public key bit string is read as an ASN.1 sequence, from which
                            // the versions and modulus are taken.
                            ASN1Sequence sequence = ASN1Sequence.getInstance(publicKeyData);
                            publicKeyParameters = new PublicKeyParameters(sequence);
                        }
                        int majorVersion = publicKeyParameters.majorVersion;
                        int minorVersion = publicKeyParameters.minorVersion;
                        KeyParamsD keyParamsD = new KeyParamsD(publicKeyParameters.modulus);
                        // The public key keeps the two version numbers and a KeyParamsD built from
                        // a copy of the parsed modulus.
                        McEliecePublicKeyParams mcEliecePublicKeyParams = new McEliecePublicKeyParams();
                        mcEliecePublicKeyParams.majorVersion = majorVersion;
                        mcEliecePublicKeyParams.minorVersion = minorVersion;
                        mcEliecePublicKeyParams.modulus = new KeyParamsD(keyParamsD);
                        McEliecePublicKey mcEliecePublicKey = new McEliecePublicKey();
                        mcEliecePublicKey.keyParams = mcEliecePublicKeyParams;
                        return mcEliecePublicKey;
                    }
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                } catch (IOException e) {
                    throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
                }
            } catch (IOException e) {
                // For public keys, a failure to decode the outer encoding goes to ErrorReporter
                // and the method then throws InvalidKeySpecException.
                ErrorReporter.report(e);
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e);
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) {
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) {
        return null;
    }
}
