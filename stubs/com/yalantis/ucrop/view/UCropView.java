// Stand-in for com.yalantis.ucrop.view.UCropView (uCrop is an AAR, not usable here): the crop image
// view a with the overlay b laid over it, sharing one crop rect.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public final GestureCropImageView a;
    public final OverlayView b;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new GestureCropImageView(context);
        b = new OverlayView(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only layout copies a.E into the overlay here; uCrop's UCropView links image and overlay
        // through listeners.
        b.a.set(a.E);
        b.a();
        b.invalidate();
    }
}
