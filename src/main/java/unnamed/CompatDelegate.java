package unnamed;

/** The activity delegate parts an action mode touches. */
public class CompatDelegate {
    public Object actionModePopup;
    public android.view.Window window;
    public Runnable showActionModePopup;
    public android.view.View actionModeView;
    public android.view.ViewPropertyAnimator fadeAnim;
    public Object actionMode;
    public android.view.View subDecor;
}
