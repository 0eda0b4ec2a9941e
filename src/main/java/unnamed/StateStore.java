/*
 * Exposes stored data as a Flow; load runs an operation within a suspend step.
 */
package unnamed;

public interface StateStore {
    Flow getData();

    Object load(FoldOperation operation, SuspendStep call);
}
