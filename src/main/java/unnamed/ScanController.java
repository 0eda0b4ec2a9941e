package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Runs a scan: the scanner view, its inactivity timer and the handler results are posted on. */
public final class ScanController {
    public DecoratedBarcodeView scannerView;
    public final ActivityTimer timer = new ActivityTimer();
    public final Handler handler = new Handler();
}
