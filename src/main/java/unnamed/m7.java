package unnamed;

import android.content.Intent;

/** An activity result: the result code and the returned intent (a/b and resultCode/data are the same values). */
public final class m7 {
    public final int a;
    public final Intent b;
    public final int resultCode;
    public final Intent data;

    public m7(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
        this.resultCode = resultCode;
        this.data = data;
    }
}
