/*
 * Adds a dialog flag that defaults to true, and requireView, which throws IllegalStateException
 * rather than return the null view field inherited from FragmentRef.
 */
package unnamed;

/** A fragment that shows its view in a dialog. */
public class BaseDialogFragment extends FragmentRef {
    public boolean showsDialog = true;
    public android.app.Dialog dialog;

    public android.view.View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }
}
