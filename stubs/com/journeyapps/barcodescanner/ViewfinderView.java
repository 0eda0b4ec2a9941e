// Stand-in for com.journeyapps.barcodescanner.ViewfinderView (zxing-android-embedded is not usable
// here): dims the area outside the framing rect (u) and keeps the possible result points (r).
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.FramingProvider;
import unnamed.PreviewSize;

public class ViewfinderView extends View {
    /** Possible result points, at most 20 kept by the code. */
    public final ArrayList r = new ArrayList();
    public FramingProvider t;
    public Rect u;
    public PreviewSize v;
    private final Paint mask = new Paint();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = u;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, mask);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mask);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mask);
        canvas.drawRect(0, frame.bottom + 1, width, height, mask);
    }
}
