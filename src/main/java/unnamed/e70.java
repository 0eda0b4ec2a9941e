package unnamed;

import java.util.concurrent.Executor;

public class e70 {
    public final Executor a;

    public e70(Executor a) {
        this.a = a;
    }
}
