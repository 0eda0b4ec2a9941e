/*
 * Something with a single dismiss operation and no result.
 */
package unnamed;

public interface LoadingDismisser {
    void dismiss();
}
