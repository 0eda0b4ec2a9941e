/*
 * An android.util.Property over a View, which lets animators drive either its clip bounds or its
 * transition alpha.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** A view property chosen by mode: 5 the transition alpha, 6 the clip bounds. */
public final class ViewProperty extends Property {
    public final int mode;

    public ViewProperty(String name, int mode, Class type) {
        super(type, name);
        this.mode = mode;
    }

    @Override
    public Object get(Object object) {
        View view = (View) object;
        // Any mode other than 6, not just 5, is treated as transition alpha.
        if (mode == 6) {
            return view.getClipBounds();
        }
        return view.getTransitionAlpha();
    }

    @Override
    public void set(Object object, Object value) {
        View view = (View) object;
        if (mode == 6) {
            view.setClipBounds((Rect) value);
        } else {
            // The value must be a Float; anything else throws ClassCastException.
            view.setTransitionAlpha((Float) value);
        }
    }
}
