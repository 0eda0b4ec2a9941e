/*
 * Decodes LZMA-style range-coded bits: decodeBit reads one bit against an adaptive 11-bit
 * probability, and decodeBitTree chains such bits into a multi-bit symbol. The range and code
 * fields are shared state that normalize, supplied by a subclass, refreshes before each bit.
 */
package unnamed;

import java.io.IOException;
import org.tukaani.xz.rangecoder.RangeCoder;

public abstract class RangeBitDecoder extends RangeCoder
{
  public int range = 0;
  
  public int code = 0;
  
  // Decodes one bit with the adaptive probability at probs[index] and updates it
  public final int decodeBit(short[] probs, int index) throws IOException {
    normalize();
    int prob = probs[index];
    // bound splits range in proportion to prob out of 2048, so prob 1024 gives about half the
    // range.
    int bound = (this.range >>> 11) * prob;
    // Compared unsigned because code and range hold 32-bit unsigned values.
    if (Integer.compareUnsigned(this.code, bound) < 0) {
      this.range = bound;
      // After a 0, prob moves 1/32 of the way toward 2048, e.g. 1024 becomes 1056.
      probs[index] = (short)(prob + (2048 - prob >>> 5));
      return 0;
    } 
    this.range -= bound;
    this.code -= bound;
    // After a 1, prob drops by 1/32, e.g. 1024 becomes 992.
    probs[index] = (short)(prob - (prob >>> 5));
    return 1;
  }
  
  public abstract void normalize() throws IOException;
  
  public final int decodeBitTree(short[] probs) throws IOException {
    // probs.length must be a power of two; with length 8, three bits push index from 1 into 8..15
    // and the result is 0..7.
    int index = 1;
    do {
      index = index << 1 | decodeBit(probs, index);
    } while (index < probs.length);
    return index - probs.length;
  }
}
