package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

/** The Galois fields of the 2D codes. */
public final class GaloisFields {
    /** GF(16), in which the mode message of an Aztec code is protected. */
    public static final GenericGF PARAM_FIELD = GenericGF.AZTEC_PARAM;

    private GaloisFields() {
    }
}
