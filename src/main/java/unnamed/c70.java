package unnamed;

public final class c70 implements Runnable {
    public final int a;
    public final e70 b;
    public final Runnable c;
    public final w73 d;

    public c70(e70 executor, Runnable task, w73 callback, int mode) {
        this.a = mode;
        this.b = executor;
        this.c = task;
        this.d = callback;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                b.a.execute(new a70(c, d, 0));
                return;
            case 1:
                b.a.execute(new a70(c, d, 2));
                return;
            default:
                b.a.execute(new a70(c, d, 1));
                return;
        }
    }
}
