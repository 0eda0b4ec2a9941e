/*
 * Java callers pass the Continuation explicitly, and the Object return type carries the suspend
 * function's result.
 */
package unnamed;

/** A cold flow: collect emits its values to the collector (Kotlin suspend). */
public interface FlowSource {
    Object collect(ValueCollector collector, kotlin.coroutines.Continuation<? super kotlin.Unit> completion);
}
