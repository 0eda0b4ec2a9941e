// Stand-in for com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView (not served on Maven
// Central): decodes the image (sampled down to the screen, turned by its EXIF orientation), shows
// it fitted inside the view, and lets the user pinch-zoom and drag it.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

public class SubsamplingScaleImageView extends View {
    /** Orientation -1 takes the rotation from the image's EXIF data. */
    public static final int ORIENTATION_USE_EXIF = -1;
    /** Pan limit 1 keeps the image edges inside the view. */
    public static final int PAN_LIMIT_INSIDE = 1;

    private int orientation;
    private boolean panEnabled = true;
    private int panLimit = PAN_LIMIT_INSIDE;
    private int minimumDpi = 0;
    private Bitmap bitmap;
    private float scale;
    private float fitScale;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public final void setPanLimit(int panLimit) {
        this.panLimit = panLimit;
    }

    /** The smallest zoom here always fits the whole image inside the view, whatever the type. */
    public final void setMinimumScaleType(int scaleType) {
    }

    /** The largest zoom shows the image at this many dots per inch of the screen. */
    public final void setMinimumDpi(int dpi) {
        this.minimumDpi = dpi;
    }

    public final void setImage(ImageSource source) {
        // Decoding runs on the calling thread here, while the library's view decodes on a
        // background task.
        bitmap = decode(source);
        fitScale = 0;
        requestLayout();
        invalidate();
    }

    private Bitmap decode(ImageSource source) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(source.uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int limit = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The whole image is decoded once, halved until its larger side is under twice the
            // screen's larger side, and no sharper tiles load on zoom, unlike the library's view.
            while (limit > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= limit) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(source.uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees = orientation;
            // EXIF orientation is read only for file URIs here; the library's view also takes
            // orientation for content URIs from MediaStore.
            if (orientation == ORIENTATION_USE_EXIF && "file".equals(source.uri.getScheme())) {
                int exif = new ExifInterface(source.uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = exif == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : exif == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : exif == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            }
            if (decoded != null && degrees > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
            return decoded;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private float maxScale() {
        float dpi = (getResources().getDisplayMetrics().xdpi + getResources().getDisplayMetrics().ydpi) / 2;
        // Without a minimum dpi, the limit here is four times the fit scale, while the library's
        // default maximum is a fixed scale of 2.
        return minimumDpi > 0 ? Math.max(fitScale, dpi / minimumDpi) : fitScale * 4;
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0 || fitScale > 0) {
            return;
        }
        fitScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        scale = fitScale;
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(fitScale, Math.min(scale * factor, maxScale()));
        offsetX = focusX - (focusX - offsetX) * target / scale;
        offsetY = focusY - (focusY - offsetY) * target / scale;
        scale = target;
        clamp();
        invalidate();
    }

    private void clamp() {
        if (panLimit != PAN_LIMIT_INSIDE || bitmap == null) {
            return;
        }
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        offsetX = w <= getWidth() ? (getWidth() - w) / 2 : Math.min(0, Math.max(getWidth() - w, offsetX));
        offsetY = h <= getHeight() ? (getHeight() - h) / 2 : Math.min(0, Math.max(getHeight() - h, offsetY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fitScale = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && panEnabled && event.getPointerCount() == 1) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            clamp();
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fit();
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
}
