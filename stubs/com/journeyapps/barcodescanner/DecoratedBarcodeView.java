package com.journeyapps.barcodescanner;

public class DecoratedBarcodeView extends android.widget.FrameLayout {
}
