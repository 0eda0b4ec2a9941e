/*
 * Immutable after construction: every field is final and set once from the two constructor
 * arguments.
 */
package unnamed;

import android.content.Intent;

/** An activity result: the result code and the returned intent (code/intent and resultCode/data are the same values). */
public final class ActivityResult {
    public final int code;
    public final Intent intent;
    public final int resultCode;
    public final Intent data;

    /**
     * The intent is stored as given, so it is null when the finished activity returned none.
     */
    public ActivityResult(int resultCode, Intent data) {
        this.code = resultCode;
        this.intent = data;
        this.resultCode = resultCode;
        this.data = data;
    }
}
