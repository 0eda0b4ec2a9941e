/*
 * Subclasses turn an input into the intent to launch, then turn the returned code and intent into
 * an output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** An activity-result contract: the intent an input starts, and the output its result gives. */
public abstract class ActivityContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent data);
}
