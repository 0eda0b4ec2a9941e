/*
 * Gives every screen one set of view ids and null-tolerant helpers over them. Each helper looks
 * its view up by id on every call, so a subclass may change an id field at any time before calling
 * it. onCreate stores the application instance under three names, which stay null until it runs.
 * The listener methods are interchangeable aliases of bindListeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import vip.psou.pchat.R;

/**
 * Base of the screens: the ids of the shared title bar (tv_back, tv_title, tv_menu) and loading
 * overlay (rl_loading, tv_loading), and the helpers to set them up. The screens' own layouts hold
 * these views; a layout without one of them just skips it.
 */
public class BaseActivity extends ComponentActivityRef {
    /**
     * menuTextId and buttonId start at the same id as the menu view.
     */
    public int menuViewId = R.id.tv_menu;
    public int menuTextId = R.id.tv_menu;
    public int buttonId = R.id.tv_menu;
    public int backViewId = R.id.tv_back;
    public int titleViewId = R.id.tv_title;
    public int loadingTextViewId = R.id.tv_loading;
    public int loadingViewId = R.id.rl_loading;
    public ViewGroup container;
    public ViewGroup rootView;
    public boolean loadingShown;
    /** The screen's log, under its class name. */
    public final Logger4 logger = Logger4.tag(getClass().getSimpleName());
    /** Toasts and the app's services, under the names the screens use. */
    public HSApplication helper;
    public HSApplication toastHelper;
    public HSApplication toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set after super.onCreate, so they are still null in anything that runs
        // earlier.
        helper = toastHelper = toast = HSApplication.instance;
    }

    private void setVisible(int id, boolean visible) {
        View v = findViewById(id);
        // When the layout lacks the id, findViewById returns null and nothing changes.
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        TextView title = (TextView) findViewById(titleViewId);
        if (title != null) title.setText(text);
    }

    /** The theme has no action bar: setTitle shows in the title bar. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Runs after the framework's own title update, so the title view shows the same text.
        setTitleText(String.valueOf(title));
    }

    public void setMenuVisible(boolean visible) {
        setVisible(menuViewId, visible);
    }

    public void setBackVisible(boolean visible) {
        setVisible(backViewId, visible);
    }

    public void setLoadingVisible(boolean visible) {
        // The flag records the request even when the layout has no loading view.
        loadingShown = visible;
        setVisible(loadingViewId, visible);
    }

    public void setLoading(boolean visible) {
        setLoadingVisible(visible);
    }

    /** Back closes the screen; showMenu shows or hides the menu view. */
    public void initTitleBar(boolean showMenu) {
        setMenuVisible(showMenu);
        bindListeners();
    }

    /** The title bar's back view closes the screen. */
    public int bindListeners() {
        View back = findViewById(backViewId);
        if (back != null) {
            // Calling this again replaces the earlier listener rather than adding a second one.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Always returns 0; the aliases below pass that value on.
        return 0;
    }

    public int bindClickListeners() {
        return bindListeners();
    }

    public int initListeners() {
        return bindListeners();
    }

    public int initViews() {
        return bindListeners();
    }

    public int onViewsReady() {
        return bindListeners();
    }
}
