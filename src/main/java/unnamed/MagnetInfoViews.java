/*
 * Holds the magnet detail screen's views in public fields for the activity and its listeners.
 * Nothing here finds them, so each is null until assigned; aiHostLayout, for example, is the one
 * MagnetInfoPanelListener shows and hides.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of activity_magnetinfo. */
public final class MagnetInfoViews {
    public TextView titleText;
    public TextView titleFanyiText;
    public TextView fileCountText;
    public TextView fileSizeText;
    public TextView btihText;
    public TextView sourceText;
    public LinearLayout btihHost;
    public Button openButton;
    public TextView copyText;
    public Button fanyiButton;
    public Button searchButton;
    public RelativeLayout noMoreLayout;
    public RelativeLayout aiHostLayout;
}
