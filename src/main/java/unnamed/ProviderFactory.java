/*
 * Creates a fresh object on each create call, with the class chosen by kind: 0, 1 and 2 pick three
 * resource classes, and every other value yields a RefCounter.
 */
package unnamed;

public final class ProviderFactory extends ProviderBase {
   public final int kind;

   public ProviderFactory(int kind) {
      super(6);
      this.kind = kind;
   }

   @Override
   public final Object create() {
      switch (this.kind) {
         case 0:
            return new PlainResource();
         case 1:
            return new SharedResource();
         case 2:
            return new ScopedResource();
         default:
            return new RefCounter();
      }
   }
}
