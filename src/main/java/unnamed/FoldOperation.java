/*
 * invoke combines the value built so far with one element and returns the next value.
 */
package unnamed;

/** One step of a suspended state update. */
public interface FoldOperation {
    Object invoke(Object accumulated, Object element);
}
