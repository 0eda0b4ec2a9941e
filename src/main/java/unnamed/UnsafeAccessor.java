/*
 * Reads and writes primitive fields at raw offsets through sun.misc.Unsafe. Floats and doubles
 * move as their int and long bit patterns, and booleans go through UnsafeMemory's big- or
 * little-endian helper, chosen by its bigEndian flag on every call. Each switch on kind runs the
 * same code in every branch, so kind never changes the result. Getters take the offset before the
 * object and putters take the object first, and callers must keep that order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeAccessorBase {
   public final int kind;

   public UnsafeAccessor(Unsafe unsafe, int kindInt) {
      super(unsafe);
      this.kind = kindInt;
   }

   /**
    * The 8 bytes are read as a long and reinterpreted, which reverses putDouble; stored bits
    * 0x3FF0000000000000 read back as 1.0.
    */
   @Override public final double getDouble(long offset, Object obj){
      switch(this.kind){
         case 0: {
            return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
         }

         default: {
            return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
         }

      }
   }

   /**
    * Reads 4 bytes as an int and reinterprets them, the inverse of putFloat.
    */
   @Override public final float getFloat(long offset, Object obj) {
      Unsafe memory;
      switch(this.kind) {
         case 0:
            memory = this.unsafe;
            return Float.intBitsToFloat(memory.getInt(obj, offset));
         default:
            memory = this.unsafe;
            return Float.intBitsToFloat(memory.getInt(obj, offset));
      }
   }

   /**
    * The bigEndian flag only picks which helper writes the boolean; the offset and value pass
    * through unchanged.
    */
   @Override public final void putBoolean(Object obj, long offset, boolean value){
      switch(this.kind){
         case 0: {
            if(UnsafeMemory.bigEndian) {
               UnsafeMemory.putBooleanBigEndian(obj, offset, value);
               return;
            }

            UnsafeMemory.putBooleanLittleEndian(obj, offset, value);
            return;
         }

         default: {
            if(UnsafeMemory.bigEndian) {
               UnsafeMemory.putBooleanBigEndian(obj, offset, value);
               return;
            }

            UnsafeMemory.putBooleanLittleEndian(obj, offset, value);
            return;
         }

      }
   }


   /**
    * doubleToLongBits turns every NaN into one canonical bit pattern before the write, so a NaN's
    * original payload is not preserved.
    */
   @Override public final void putDouble(Object obj, long offset, double val) {
      switch(this.kind) {
      case 0:
         long bits = Double.doubleToLongBits(val);
         this.unsafe.putLong(obj, offset, bits);
         return;
      default:
         bits = Double.doubleToLongBits(val);
         this.unsafe.putLong(obj, offset, bits);
      }
   }

   @Override
   public final void putFloat(Object obj, long offset, float val) {
      int bits;
      Unsafe memory;
      switch(this.kind) {
         case 0:
            bits = Float.floatToIntBits(val);
            memory = this.unsafe;
            memory.putInt(obj, offset, bits);
            return;
         default:
            bits = Float.floatToIntBits(val);
            memory = this.unsafe;
            memory.putInt(obj, offset, bits);
      }
   }

   /**
    * Only a default branch exists, so every kind takes the same endian-dependent read.
    */
   @Override public final boolean getBoolean(long offset, Object obj) {
      boolean bigEndian;
      switch(this.kind) {
         default:
            bigEndian = UnsafeMemory.bigEndian;
            return bigEndian ? UnsafeMemory.getBooleanBigEndian(offset, obj): UnsafeMemory.getBooleanLittleEndian(offset, obj);
      }
   }
}
