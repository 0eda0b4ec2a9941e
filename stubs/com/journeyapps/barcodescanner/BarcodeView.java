package com.journeyapps.barcodescanner;

public class BarcodeView extends android.view.ViewGroup {
}
