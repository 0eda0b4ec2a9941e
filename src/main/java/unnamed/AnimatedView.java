/*
 * A custom view that paints a translucent layer with a moving highlight band and swallows every
 * touch. The owner sets progress and redraws the view. Detaching from the window runs the runnable
 * given at construction.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * The "busy" overlay over the chat input: a dim layer with a light band sweeping across at
 * {@link #progress} (0..1). It takes every touch, so nothing under it can be used.
 */
public final class AnimatedView extends View {
    /**
     * Setting it does not redraw; a caller must invalidate. Values outside 0..1 put the band
     * wholly off screen.
     */
    public float progress;
    public final Runnable onDetach;
    private final Paint dimPaint = new Paint();
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedView(Context context, Runnable onDetach) {
        super(context);
        this.onDetach = onDetach;
        dimPaint.setColor(0x66000000);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, dimPaint);
        // The band is 30% of the width and slides from just off the left to just off the right:
        // with w 1000 the band is 300, so progress 0 gives left -300, 0.5 gives 350 and 1 gives
        // 1000.
        float band = w * 0.3f;
        float left = -band + (w + band) * progress;
        // A new gradient is built on every draw, because its ends follow left.
        bandPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x55FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, h, bandPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass runs first, then the callback; onDetach must be non-null, since the
        // constructor does not check it.
        super.onDetachedFromWindow();
        onDetach.run();
    }
}
