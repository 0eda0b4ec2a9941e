/*
 * A single-element coroutine context that can report its own key.
 */
package unnamed;

/** A coroutine context made of one element. */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
