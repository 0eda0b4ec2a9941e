/*
 * Iterates a script value in one of three modes chosen by kind. Kind 0 yields a string's indices
 * as string values, kind 1 yields its characters as one-character strings, and any other kind
 * walks a ValueArray. position is the next index in every mode, and only next() advances it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ScriptValueIterator implements Iterator {
   public final int kind;
   public final Object source;
   public int position;

   @Override
   public final boolean hasNext() {
      int kind = this.kind;
      boolean z = false;
      Object source = this.source;
      switch(kind) {
         case 0:
         StringValue value0 = (StringValue) source;
         String string = value0.value;
         if (this.position < string.length()) {
            z = true;
         }

         return z;
         case 1:
         StringValue value1 = (StringValue) source;
         string = value1.value;
         if (this.position < string.length()) {
            z = true;
         }

         return z;
         default:
         return this.position < ((ValueArray) source).size();
      }
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      Object source = this.source;
      StringValue item;
      int position;
      switch(kind) {
         case 0:
         String text0 = ((StringValue) source).value;
         position = this.position;
         if (position < text0.length()) {
            // For "ab" this yields "0" and then "1", because the index is read before position is
            // incremented.
            item = new StringValue(String.valueOf(this.position++));
         } else {
            // Past the end, the string modes call Logger2.noSuchElement() and return null if that
            // call returns, while the array mode throws NoSuchElementException itself.
            Logger2.noSuchElement();
            item = null;
         }

         return item;
         case 1:
         String text1 = ((StringValue) source).value;
         position = this.position;
         if (position < text1.length()) {
            item = new StringValue(String.valueOf(text1.charAt(this.position++)));
         } else {
            Logger2.noSuchElement();
            item = null;
         }

         return item;
         default:
         ValueArray array = (ValueArray) source;
         position = this.position;
         if (position >= array.size()) {
            int index = this.position;
            // The builder is presized to the index's digit count plus the 21-character prefix, as
            // in "Out of bounds index: 3".
            String message = DrawableHelper.concat(new StringBuilder(String.valueOf(index).length() + 21), "Out of bounds index: ", index);
            throw new NoSuchElementException(message);
         } else {
            int index = this.position;
            this.position = index + 1;
            return array.get(index);
         }
      }
   }

   /**
    * n becomes kind. source must be a StringValue for kinds 0 and 1 and a ValueArray otherwise, or
    * the casts fail.
    */
   public ScriptValueIterator(Object source, int n) {
      this.kind = n;
      this.source = source;
      this.position = 0;
   }
}
