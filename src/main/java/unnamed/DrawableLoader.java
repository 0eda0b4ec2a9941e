/*
 * Thin wrapper over Context.getDrawable; an unknown id raises Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables with the context's theme.
 */
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
