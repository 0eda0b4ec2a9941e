package unnamed;

/**
 * Shared Listener singleton whose onEvent does nothing.
 */
public final class NoOpListener implements Listener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent() {
    }
}
