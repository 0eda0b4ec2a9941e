/*
 * An abstract ContextWrapper created with no base context, plus a static helper that reads a
 * context's resources when they are not WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourceContextWrapper extends ContextWrapper {
    public static final Object placeholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int level = ResourceConstants.DEFAULT;
        }
    }

    protected ResourceContextWrapper() {
        // A null base means Context calls that ContextWrapper passes on to its base fail until a
        // base is attached.
        super(null);
    }
}
