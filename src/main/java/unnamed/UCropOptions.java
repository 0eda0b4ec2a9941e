/*
 * One Bundle per options object, created empty and filled by callers.
 */
package unnamed;

import android.os.Bundle;

/** The cropper's options, collected in a bundle that goes into its intent. */
public final class UCropOptions {
    public final Bundle bundle = new Bundle();
}
