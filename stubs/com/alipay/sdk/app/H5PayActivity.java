// Stand-in for com.alipay.sdk.app.H5PayActivity (billing is not rebuilt here): the web payment
// page; it pays nothing and closes at once. u is the flag value the code reads.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class H5PayActivity extends Activity {
    public static int u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity closes at once as cancelled, and no payment page loads.
        setResult(RESULT_CANCELED);
        finish();
    }
}
