package unnamed;

import android.widget.TextView;

/** Holds the menu view of a list screen (ActivityQRList). */
public class MenuHolder {
    public TextView menuView;
}
