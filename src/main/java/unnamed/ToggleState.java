package unnamed;

/**
 * 三个 boolean 标记的组合状态
 */
public final class ToggleState {
    public boolean running;
    public boolean pending;
    public boolean ready;
    public final boolean isReady() {
        // Returns true only when running is set together with ready or pending; if running is
        // false, the result is false.
        return (ready || pending) && running;
    }
}
