// Stand-in for com.journeyapps.barcodescanner.DecoratedBarcodeView (zxing-android-embedded is not
// usable here): a BarcodeView with a ViewfinderView (b) drawn over it.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    public final ViewfinderView b;
    /** The scanning view under the viewfinder. */
    public final BarcodeView barcodeView;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new ViewfinderView(context);
        barcodeView = new BarcodeView(context);
        addView(barcodeView);
        addView(b);
    }
}
