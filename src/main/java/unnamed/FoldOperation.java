package unnamed;

/** Combines an accumulated value with one context element. */
public interface FoldOperation {
    Object invoke(Object accumulated, Object element);
}
