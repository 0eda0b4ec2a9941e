package unnamed;

/** kind 3: the H5 pay page reported its result; the pay activity closes. */
public final class d82 implements Runnable {
    public final rn2 core;
    public final int kind;

    public d82(rn2 core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.a_3.finish();
    }
}
