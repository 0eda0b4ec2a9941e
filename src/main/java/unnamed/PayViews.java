/*
 * Holds activity_pay's views; every field is null until the activity assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of activity_pay. */
public final class PayViews {
    public TextView titleText;
    public TextView tradeNoText;
    public TextView priceText;
    public TextView moneyPayText;
    public TextView alipayText;
    public RelativeLayout qrLayout;
    public ImageView qrImage;
    public TextView alipayQrText;
}
