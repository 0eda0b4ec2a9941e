package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    public static final Property2 translationAlphaProperty = new Property2("translationAlpha", 5, Float.class);
    static {
        new Property2("clipBounds", 6, Rect.class);
    }
}
