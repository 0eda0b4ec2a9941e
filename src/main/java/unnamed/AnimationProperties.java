/*
 * Defines a shared Float-typed translationAlpha ViewProperty, created once when the class loads.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    public static final ViewProperty translationAlphaProperty = new ViewProperty("translationAlpha", 5, Float.class);
    static {
        new ViewProperty("clipBounds", 6, Rect.class);
    }
}
