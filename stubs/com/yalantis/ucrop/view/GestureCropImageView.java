// Stand-in for com.yalantis.ucrop.view.GestureCropImageView (uCrop is an AAR, not usable here): an
// image view that the user drags and pinches under a crop rect E; the image always covers E once
// wrapped. crop() cuts out what lies under E.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    /** The crop rect in view coordinates. */
    public final RectF E = new RectF();
    /** Width / height of the crop rect; 0 takes the image's own ratio. */
    public float aspectRatio;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                k(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Smallest scale at which the image still covers the crop rect. */
    public float getMinScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || E.isEmpty()) {
            return 1f;
        }
        return Math.max(E.width() / d.getIntrinsicWidth(), E.height() / d.getIntrinsicHeight());
    }

    public float getMaxScale() {
        return getMinScale() * 10f;
    }

    /** Moves the image by (dx, dy). */
    public void d(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }
    }

    /** Scales by deltaScale about (px, py), staying between the min and max scale. */
    public void k(float deltaScale, float px, float py) {
        float target = getCurrentScale() * deltaScale;
        if (target < getMinScale() || target > getMaxScale()) {
            return;
        }
        matrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(matrix);
    }

    /** Zooms to the given scale about (cx, cy) when it does not pass the max scale. */
    public void l(float scale, float cx, float cy) {
        if (scale <= getMaxScale()) {
            k(scale / getCurrentScale(), cx, cy);
        }
    }

    /** Stops any pending movement; moves here are immediate, so there is none. */
    public void g() {
    }

    /** Scales up and moves the image until it covers the crop rect. */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable d = getDrawable();
        if (d == null || E.isEmpty()) {
            return;
        }
        float min = getMinScale();
        if (getCurrentScale() < min) {
            float f = min / getCurrentScale();
            matrix.postScale(f, f, E.centerX(), E.centerY());
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(image);
        float dx = image.left > E.left ? E.left - image.left : image.right < E.right ? E.right - image.right : 0;
        float dy = image.top > E.top ? E.top - image.top : image.bottom < E.bottom ? E.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        E.setEmpty();
        matrix.reset();
        setImageMatrix(matrix);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        int w = right - left - getPaddingLeft() - getPaddingRight();
        int h = bottom - top - getPaddingTop() - getPaddingBottom();
        if (!changed && !E.isEmpty() || d == null || w <= 0 || h <= 0) {
            return;
        }
        float ratio = aspectRatio > 0 ? aspectRatio : (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
        float cw = Math.min(w, h * ratio);
        float ch = cw / ratio;
        float l = getPaddingLeft() + (w - cw) / 2;
        float t = getPaddingTop() + (h - ch) / 2;
        E.set(l, t, l + cw, t + ch);
        matrix.reset();
        float scale = getMinScale();
        matrix.postScale(scale, scale);
        matrix.postTranslate(E.centerX() - d.getIntrinsicWidth() * scale / 2, E.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            d(event.getX() - lastX, event.getY() - lastY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(true);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the image under the crop rect, scaled down to fit maxWidth x maxHeight. */
    public Bitmap crop(int maxWidth, int maxHeight) {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || E.isEmpty()) {
            return null;
        }
        setImageToWrapCropBounds(false);
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(E);
        inverse.mapRect(area);
        int x = Math.max(0, Math.round(area.left));
        int y = Math.max(0, Math.round(area.top));
        int w = Math.min(source.getWidth() - x, Math.round(area.width()));
        int h = Math.min(source.getHeight() - y, Math.round(area.height()));
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap cut = Bitmap.createBitmap(source, x, y, w, h);
        float down = 1f;
        if (maxWidth > 0 && w > maxWidth) {
            down = (float) maxWidth / w;
        }
        if (maxHeight > 0 && h * down > maxHeight) {
            down = (float) maxHeight / h;
        }
        return down < 1f ? Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * down)), Math.max(1, Math.round(h * down)), true) : cut;
    }
}
