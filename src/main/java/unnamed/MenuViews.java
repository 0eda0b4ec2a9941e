/*
 * Holds the home page's views in public fields for the activity. Nothing here looks them up, so
 * each stays null until assigned; listMain is the screen's ListView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of activity_home_page. */
public final class MenuViews {
    public RelativeLayout loadingLayout;
    public ListView listMain;
    public TextView nicknameText;
    public TextView descText;
    public ImageView avatar;
    public TextView pyunText;
    public TextView webText;
    public TextView qrcodeText;
    public TextView noMsgText;
    public TextView addPnetText;
    public TextView pnetPromptText;
    public ImageView bigAvatar;
    public RelativeLayout onlineLayout;
    public TextView menuText;
}
