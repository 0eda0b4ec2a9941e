package com.journeyapps.barcodescanner;

public class CaptureActivity extends android.app.Activity {
}
