/*
 * Shares one BufferPool instance, created when this class is first loaded.
 */
package unnamed;

public abstract class GlobalHolder {
   public static final BufferPool instance = new BufferPool();
}
