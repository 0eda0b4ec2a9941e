/*
 * Mutable holder of transfer timestamps, counts and sizes, with no behaviour.
 */
package unnamed;

public final class TransferStats {
  public long startTime;
  public long endTime;
  public long count;
  public long minSize;
  public long maxSize;
  public long size;
  public long totalSize;
}
