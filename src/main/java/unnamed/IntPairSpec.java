/*
 * Passes two ints and a FramingHelper unchanged to PairSpecBase.
 */
package unnamed;

public final class IntPairSpec extends PairSpecBase {
   public IntPairSpec(final int first, final int second, final FramingHelper helper) {
      super(first, second, helper);
   }
}
