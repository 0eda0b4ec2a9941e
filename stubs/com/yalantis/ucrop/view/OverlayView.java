package com.yalantis.ucrop.view;

public class OverlayView extends android.view.View {
    /** The crop rectangle. */
    public final android.graphics.RectF a = new android.graphics.RectF();
    /** The listener told when the crop rectangle moves. */
    public Object L;

    public OverlayView(android.content.Context context) {
        super(context);
    }

    /** Redraws for a changed crop rectangle. */
    public void a() {
        invalidate();
    }
}
