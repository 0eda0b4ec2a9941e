package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts the given intent; the output is the activity result ({@link ActivityResult}). */
public final class ResultContract extends ActivityContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
