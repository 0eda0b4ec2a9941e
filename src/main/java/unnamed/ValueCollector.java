/*
 * A single callback that receives each emitted value, one call per value.
 */
package unnamed;

public interface ValueCollector {
    void emit(Object value);
}
