package unnamed;

/**
 * Runs task c on the executor thread that takes it; d is the caller's callback, b the mode.
 */
public final class a70 implements Runnable {
    public final Runnable c;
    public final w73 d;
    public final int b;

    public a70(Runnable c, w73 d, int b) {
        this.c = c;
        this.d = d;
        this.b = b;
    }

    @Override
    public final void run() {
        this.c.run();
    }
}
