/*
 * Uses two int fields in two roles. As a size, width and height feed getSize and toString, whose
 * format depends on mode. In filter they hold the x86 branch-conversion state: width is the
 * running stream position and height holds the bits that track recent opcode bytes. filter scans
 * the buffer for 0xE8/0xE9 opcodes and rewrites the 32-bit address that follows in place. It
 * advances width by the number of bytes it consumes and returns that count, so successive calls
 * must pass consecutive data.
 */
package unnamed;

public final class X86BcjDecoder implements Decoder {
   public static final boolean[] MASK_TO_ALLOWED_STATUS = {true, true, true, false, true, false, false, false};
   public static final int[] MASK_TO_BIT_NUMBER = {0, 1, 2, 2, 3, 3, 3, 3};
   public final int mode;
   public int width;
   public int height;

   /**
    * A 90- or 270-degree angle swaps the sides: (1920, 1080, 90) gives width 1080, height 1920 and
    * toString "1080x1920". mode is always 3.
    */
   public X86BcjDecoder(int width, int height, int angle) {
      this.mode = 3;
      if(angle % 180 == 0) {
         this.width = width;
         this.height = height;
      } else {
         this.width = height;
         this.height = width;
      }

   }

   public Dimensions getSize() {
      return new Dimensions(this.width, this.height);
   }

   /**
    * The scan stops five bytes before the end so every match has its four address bytes in range.
    * With position 0 and size 10, the last byte tested is index 5, and the untouched tail is left
    * for the next call.
    */
   @Override
   public int filter(int position, byte[] buf, int size) {
      int prevPos = position - 1;
      int end = position + size - 5;
      int offset = position;
      int prevMask;
      while (true) {
         prevMask = 0;
         if (offset > end) {
            break;
         }
         check: {
            // Both 0xE8 and 0xE9 pass this test because the mask drops the low bit.
            if ((buf[offset] & 0xfe) == 232) {
               int distance = offset - prevPos;
               // Opcodes more than three bytes apart clear the state. Closer ones shift the old
               // bits left by the gap and keep three bits, and MASK_TO_ALLOWED_STATUS then rejects
               // some patterns.
               if ((distance & ~3) != 0) {
                  this.height = 0;
               } else {
                  int mask = this.height;
                  distance--;
                  prevMask = mask << distance & 7;
                  this.height = prevMask;
                  if (prevMask != 0) {
                     if (!MASK_TO_ALLOWED_STATUS[prevMask]) {
                        this.height = prevMask << 1 | 1;
                        prevPos = offset;
                        break check;
                     }
                     int firstByte = buf[offset + 4 - MASK_TO_BIT_NUMBER[prevMask]] & 0xff;
                     if (firstByte == 0 || firstByte == 255) {
                        this.height = prevMask << 1 | 1;
                        prevPos = offset;
                        break check;
                     }
                  }
               }
               // The address is converted only when its top byte is 0x00 or 0xFF; any other top
               // byte records the opcode in height and moves on.
               int lastIndex = offset + 4;
               byte lastByte = buf[lastIndex];
               int lastValue = lastByte & 0xff;
               if (lastValue == 0 || lastValue == 255) {
                  int index1 = offset + 1;
                  int index2 = offset + 2;
                  int index3 = offset + 3;
                  // Little-endian read of the four bytes after the opcode.
                  int src = lastByte << 24 | (buf[index1] & 0xff | (buf[index2] & 0xff) << 8 | (buf[index3] & 0xff) << 16);
                  int dest;
                  while (true) {
                     // Worked case: with width 5, height 0, an opcode at position 0 and bytes 10
                     // 00 00 00, dest is 0x10 - 5 = 0x0B. Because the mask is 0 the loop exits at
                     // once, and the bytes become 0B 00 00 00.
                     dest = src - (this.width + offset - position);
                     int mask = this.height;
                     if (mask == 0) {
                        break;
                     }
                     int shift = MASK_TO_BIT_NUMBER[mask] * 8;
                     int topByte = (byte) (dest >>> 24 - shift) & 0xff;
                     if (topByte != 0 && topByte != 255) {
                        break;
                     }
                     src = dest ^ (1 << 32 - shift) - 1;
                  }
                  // Shifting left then arithmetically right by 7 copies bit 24 into the top 7
                  // bits, so 0x01000000 becomes 0xFF000000 and the top byte is always 0x00 or
                  // 0xFF.
                  int result = dest << 7 >> 7;
                  buf[index1] = (byte) result;
                  buf[index2] = (byte) (result >>> 8);
                  buf[index3] = (byte) (result >>> 16);
                  buf[lastIndex] = (byte) (result >>> 24);
                  prevPos = offset;
                  // offset jumps to the last address byte, and the following increment resumes the
                  // scan just past the converted instruction.
                  offset = lastIndex;
               } else {
                  this.height = prevMask << 1 | 1;
                  prevPos = offset;
               }
            }
         }
         offset++;
      }

      int distance = offset - prevPos;
      // prevMask is always 0 here because each pass resets it before the exit test, so a gap of
      // more than three bytes since the last opcode clears height. Continuing the traced case with
      // no further opcodes, the function returns 6 and width becomes 11.
      this.height = (distance & ~3) == 0 ? this.height << distance - 1 : prevMask;
      int processed = offset - position;
      this.width += processed;
      return processed;
   }

   @Override
   public String toString() {
      switch(this.mode) {
      case 2:
         return "<" + this.width + " " + this.height + ">";
      case 3:
         StringBuilder b = new StringBuilder(9);
         b.append(this.width);
         b.append('x');
         b.append(this.height);
         return b.toString();
      default:
         return super.toString();
      }
   }

   /**
    * The trailing byte argument is ignored; it only distinguishes this constructor's signature.
    */
   public X86BcjDecoder(int width, int y, int mode, byte _t) {
      this.mode = mode;
      this.width = width;
      this.height = y;
   }

   /**
    * Sets mode 7, for which toString falls back to Object.toString, with width 2.
    */
   public X86BcjDecoder(int firstSlot) {
      this.mode = 7;
      this.width = 2;
      this.height = firstSlot;
   }

   /**
    * Leaves width and height at 0 and takes mode from the second argument.
    */
   public X86BcjDecoder(byte dummy1, int mode) {
      this.mode = mode;
   }
}
