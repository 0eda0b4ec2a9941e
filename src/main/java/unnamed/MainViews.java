/*
 * Holds the home screen's views in public fields, each null until assigned elsewhere. Only
 * statusText and minuteText are typed TextView; the rest are plain View.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of the home screen (layout activity_main). */
public final class MainViews {
    public View loadingLayout;
    public View versionText;
    public View msgBox;
    public View myInfo;
    public View timeLayout;
    public View bar;
    public TextView statusText;
    public View hourText;
    public View colonText;
    public TextView minuteText;
    public View dateText;
    public View p2pNetwork;
    public View gridView;
    public View newLayout;
    public View noMsgText;
    public View msgList;
    public View debugText;
}
