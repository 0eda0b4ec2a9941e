/*
 * Mutable holder of a count and a timeout defaulting to 2500.
 */
package unnamed;

public class RetryConfig {
    public int count;
    public int timeoutMs = 2500;
}
