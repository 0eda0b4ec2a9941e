package unnamed;

public final class ExceptionHelper {
    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
