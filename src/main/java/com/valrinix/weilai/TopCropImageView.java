/*
 * Shows its drawable through an image matrix that scales it uniformly to cover the padded content
 * area. The matrix has no translation, so the image stays anchored at the top-left and any
 * overflow is cut off on the right or at the bottom. The matrix is rebuilt both when the frame is
 * set and after layout.
 */
package com.valrinix.weilai;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CompatImageView;

public class TopCropImageView extends CompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        // This runs before super.setFrame, so getWidth and getHeight still hold the old frame; the
        // onLayout call then recomputes with the new size.
        applyTopCropMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCropMatrix();
    }

    public final void applyTopCropMatrix() {
        Drawable drawable = getDrawable();
        // Every early return leaves the previous matrix in place, for example with a zero-size
        // view or a drawable whose intrinsic size is -1.
        if (drawable == null) return;

        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) return;

        int d_width = drawable.getIntrinsicWidth();
        int d_height = drawable.getIntrinsicHeight();
        if (d_width <= 0 || d_height <= 0) return;

        final float d_ratio = (float) d_width / (float) d_height;
        final Matrix matrix = new Matrix();

        // Ratio above the view's fills the height: a 400x200 image in a 300x300 view scales 1.5 to
        // 600 wide, cropping 300 on the right. An equal ratio takes the width branch.
        if (d_ratio > (float) viewWidth / (float) viewHeight) { // 横向图片：按高度缩放
            float scale = (float) viewHeight / d_height;
            matrix.setScale(scale, scale);
        } else { // 纵向图片：按宽度缩放
            float scale = (float) viewWidth / d_width;
            matrix.setScale(scale, scale);
        }
        setImageMatrix(matrix);
    }
}
