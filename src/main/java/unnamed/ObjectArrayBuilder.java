/*
 * Collects non-null objects in a growable array with copy-on-write sharing. While arrayShared is
 * set, the next add clones the array before writing, so an array handed out earlier is not
 * changed.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectArrayBuilder {
   public boolean arrayShared;
   public Object[] elements;
   public int size;

   public ObjectArrayBuilder(int initialCapacity) {
      Equality.checkNotNegative(initialCapacity, "initialCapacity");
      this.elements = new Object[initialCapacity];
      this.size = 0;
   }

   // Grows by half plus one, or to the next power of two when that is not enough.
   public static int newCapacity(int oldCapacity, int minCapacity) {
      int capacity;
      // A negative minCapacity means size + 1 overflowed, which fails with an AssertionError. For
      // example, old 10 and min 11 give 16. Old 2 and min 10 first give 4, which is too small, so
      // highestOneBit(9) << 1 = 16 is used.
      if (minCapacity >= 0) {
         capacity = oldCapacity + (oldCapacity >> 1) + 1;
         if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
         }

         // If the sum overflows, capacity turns negative and is capped at Integer.MAX_VALUE.
         if (capacity < 0) {
            capacity = Integer.MAX_VALUE;
         }
      } else {
         InsetsListener.throwAssertion("cannot store more than MAX_VALUE elements");
         capacity = 0;
      }

      return capacity;
   }

   public final void add(Object element) {
      // Rejects null elements.
      element.getClass();
      int required = this.size + 1;
      Object[] array = this.elements;
      if (array.length < required) {
         array = Arrays.copyOf(array, newCapacity(array.length, required));
         this.elements = array;
         this.arrayShared = false;
      } else if (this.arrayShared) {
         array = array.clone();
         this.elements = array;
         this.arrayShared = false;
      }

      array[this.size++] = element;
   }
}
