/*
 * A releasable resource that keeps an atomic reference count, which release decrements. Static
 * fields hold a factory of kind 3, which makes RefCounter, and a pool.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCounter extends ReleasableResource {
   public static final ProviderFactory factory = new ProviderFactory(3);
   public static final ResourcePool sharedPool = new ResourcePool(6);
   public final AtomicInteger refCount = new AtomicInteger();

   @Override
   public final void release() {
      this.refCount.decrementAndGet();
   }
}
