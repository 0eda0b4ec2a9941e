/*
 * Gives access to the coroutine context something runs in.
 */
package unnamed;

/** Something that runs in a coroutine context (a coroutine scope). */
public interface ContextHolder {
    CoroutineContext getCoroutineContext();
}
