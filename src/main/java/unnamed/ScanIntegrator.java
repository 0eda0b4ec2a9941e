package unnamed;

import android.app.Activity;

import java.util.HashMap;

/** What ActivityQRScan needs to start the scanner: its activity, the scanner class and the extras. */
public final class ScanIntegrator {
    public final Activity activity;
    public Class captureActivity;
    public final HashMap moreExtras = new HashMap();

    public ScanIntegrator(Activity activity) {
        this.activity = activity;
    }
}
