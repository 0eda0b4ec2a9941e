/*
 * Wraps ZXing's ReedSolomonDecoder for one Galois field and turns its ReedSolomonException into
 * CorrectionFailedException with the same message.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/** Corrects errors in Reed-Solomon code words in place, through ZXing's decoder. */
public final class ReedSolomonCodec {
    public final ReedSolomonDecoder decoder;

    /** The second argument is a defaults marker of the caller and carries no value. */
    public ReedSolomonCodec(GenericGF field, int marker) {
        this.decoder = new ReedSolomonDecoder(field);
    }

    /** Returns how many errors were corrected. */
    public int decode(int[] received, int eccCount) throws CorrectionFailedException {
        try {
            // decodeWithECCount corrects received in place, using the last eccCount entries as
            // error-correction words; the array keeps its length.
            return decoder.decodeWithECCount(received, eccCount);
        } catch (ReedSolomonException e) {
            throw new CorrectionFailedException(e.getMessage());
        }
    }
}
