/*
 * Calls markDestroyed on the wrapped host's lifecycle registry when release runs.
 */
package unnamed;

public final class LifecycleReleaser {
   public final FragmentHostImpl host;

   public LifecycleReleaser(FragmentHostImpl host) {
      this.host = host;
   }

   public final void release() {
      this.host.lifecycleRegistry.markDestroyed();
   }
}
