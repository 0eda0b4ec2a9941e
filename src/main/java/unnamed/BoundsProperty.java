/*
 * Exposes a Drawable's top-left corner as a PointF so the Property API can animate its position.
 * get reads the corner from the current bounds, and set moves the bounds to the rounded point
 * while keeping their width and height.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class BoundsProperty extends Property {
    // Scratch rect; must be assigned before get or set is called.
    public Rect bounds;

    public BoundsProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public final Object get(Object object) {
        Drawable drawable = (Drawable) object;
        drawable.copyBounds(this.bounds);
        return new PointF(this.bounds.left, this.bounds.top);
    }

    @Override
    public final void set(Object object, Object obj) {
        Drawable drawable = (Drawable) object;
        PointF pointF = (PointF) obj;
        drawable.copyBounds(this.bounds);
        this.bounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(this.bounds);
    }
}
