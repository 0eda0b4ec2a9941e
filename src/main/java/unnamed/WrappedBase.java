package unnamed;

public class WrappedBase extends StageHandler {
    public WrappedBase() {
    }

    /**
     * Hands the insets to StageHandler unchanged and adds no state of its own.
     */
    public WrappedBase(WindowInsetsWrapper param) {
        super(param);
    }
}
