package unnamed;

/** Marks that coroutine debug probes are not installed. */
public final class DebugProbeStub {
}
