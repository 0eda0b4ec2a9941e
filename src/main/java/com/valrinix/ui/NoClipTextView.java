/*
 * A text view that gives itself a fully transparent shadow of radius 1.5 and keeps font padding on
 * in both constructors, then measures as its parent does but reports two pixels more width than
 * that result.
 */
package com.valrinix.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import unnamed.CompatTextView;

public class NoClipTextView extends CompatTextView {
    public NoClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setShadowLayer(1.5f, 0f, 0f, Color.TRANSPARENT);
        this.setIncludeFontPadding(true);
    }
    public NoClipTextView(Context context) {
        super(context, null);
        this.setShadowLayer(1.5f, 0f, 0f, Color.TRANSPARENT);
        this.setIncludeFontPadding(true);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // The parent's measured width is used as it stands, so a text measured at 120 px is
        // reported as 122 px, while its height stays unchanged.
        int desiredWidth = getMeasuredWidth() + 2; // 增加2像素余量
        int desiredHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
