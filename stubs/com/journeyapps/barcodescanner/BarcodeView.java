// Stand-in for com.journeyapps.barcodescanner.BarcodeView (zxing-android-embedded is not usable
// here, and the camera is a device): an empty preview area holding the state the code reads and
// writes; it opens no camera, so nothing here starts a preview.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.CameraStateListener;
import unnamed.FramingHelper;
import unnamed.ImageDisplayHelper;
import unnamed.PreviewSize;

public class BarcodeView extends ViewGroup {
    /** The open camera; always null, as no camera is opened. */
    public Object a;
    /** State listeners told of preview and camera events. */
    public final ArrayList u = new ArrayList();
    public FramingHelper v;
    /** Container size and preview size. */
    public PreviewSize x;
    public PreviewSize y;
    /** Surface rect, framing rect in view and in preview coordinates. */
    public Rect z;
    public Rect B;
    public Rect C;
    /** Fixed framing size, or null to use margin fraction E. */
    public PreviewSize D;
    public double E = 0.1d;
    public CameraStateListener K;
    /** Decode mode: 1 none, 2 single, 3 continuous. */
    public int M = 1;
    /** Callback for decode results; null when not decoding. */
    public ImageDisplayHelper N;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the camera. */
    public void c() {
        a = null;
    }

    /** Reopens the camera after a pause; there is none to open. */
    public void e() {
    }

    /** Starts the preview once sizes are known; there is no preview. */
    public void g() {
    }

    /** Stops decoding. */
    public void j() {
        M = 1;
        N = null;
    }

    public void pause() {
        j();
        c();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
