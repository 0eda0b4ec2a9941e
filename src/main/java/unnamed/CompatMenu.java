package unnamed;

/** The support library's menu. */
public interface CompatMenu extends android.view.Menu {
}
