package unnamed;

/**
 * Adds no behavior; both constructors only forward to StageHandler.
 */
public class DefaultOptions extends StageHandler {
    public DefaultOptions() {
    }

    public DefaultOptions(WindowInsetsWrapper window) {
        super(window);
    }
}
