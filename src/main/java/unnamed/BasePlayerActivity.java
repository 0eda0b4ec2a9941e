/*
 * Assigns the title bar ids again after the base setup, with the same values as the base defaults,
 * before the subclass sets its layout.
 */
package unnamed;

import android.os.Bundle;

import vip.psou.pchat.R;

/** Base of the player screens: the shared title bar ids, before the subclass sets its layout. */
public class BasePlayerActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuViewId = R.id.tv_menu;
        backViewId = R.id.tv_back;
        titleViewId = R.id.tv_title;
    }
}
