package unnamed;

/** Names the artificial stack frame that marks where a coroutine's trace was recovered. */
public final class CoroutineDebugKey {
}
