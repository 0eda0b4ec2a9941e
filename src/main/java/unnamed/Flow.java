/*
 * apply takes a Transformer and a BaseContinuation and returns an untyped result.
 */
package unnamed;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface Flow {
    Object apply(Transformer transformer, BaseContinuation initializer);
}
