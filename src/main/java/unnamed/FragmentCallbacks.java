/*
 * A single callback that takes the FragmentRef being reported.
 */
package unnamed;

public interface FragmentCallbacks {
    void onAttachFragment(FragmentRef fragment);
}
