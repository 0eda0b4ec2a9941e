/*
 * Computes its delegate's value once, on the first get(), and returns that stored value from then
 * on.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingSupplier implements ValueSupplier {
   public volatile ValueSupplier delegate;
   public volatile boolean initialized;
   public Object value;

   @Override
   public final Object get() {
      // Double-checked: initialized is volatile and written after value, so a thread that reads
      // true also sees value. The delegate is then dropped. A null delegate at the first get()
      // throws NullPointerException.
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               ValueSupplier delegate = this.delegate;
               Objects.requireNonNull(delegate);
               Object obj = delegate.get();
               this.value = obj;
               this.initialized = true;
               this.delegate = null;
               return obj;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      // Before the first get() this shows the delegate; afterwards it shows the stored value.
      Object shown = this.delegate;
      if (shown == null) {
         String string = String.valueOf(this.value);
         StringBuilder stringBuilder = new StringBuilder(string.length() + 25);
         stringBuilder.append("<supplier that returned ");
         stringBuilder.append(string);
         stringBuilder.append(">");
         shown = stringBuilder.toString();
      }

      String text = String.valueOf(shown);
      StringBuilder stringBuilder = new StringBuilder(text.length() + 19);
      stringBuilder.append("Suppliers.memoize(");
      stringBuilder.append(text);
      stringBuilder.append(")");
      return stringBuilder.toString();
   }
}
