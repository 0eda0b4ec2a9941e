// Stand-in for com.yalantis.ucrop.view.OverlayView (uCrop is an AAR, not usable here): dims what
// lies outside the crop rect a (as a circle when circle is set) and frames the rect.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    /** The crop rect in view coordinates. */
    public final RectF a = new RectF();
    /** Told of crop rect changes. */
    public Object L;
    public boolean circle;
    public boolean showFrame = true;
    private final Path path = new Path();
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x8c000000);
        frame.setColor(0xffffffff);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Rebuilds the dimmed shape after the crop rect changed. */
    public void a() {
        path.reset();
        if (circle) {
            path.addCircle(a.centerX(), a.centerY(), Math.min(a.width(), a.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRect(a, Path.Direction.CW);
        }
    }

    /**
     * Draws only the dimmed area and the frame, with no crop grid, unlike uCrop's OverlayView,
     * which by default also draws grid lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawPaint(dim);
        canvas.restore();
        if (showFrame) {
            canvas.drawRect(a, frame);
        }
    }
}
