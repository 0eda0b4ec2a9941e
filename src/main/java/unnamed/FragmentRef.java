/*
 * Holds a fragment's host context, its arguments and saved-state bundles, its owner helper and its
 * view as plain public fields that start null; subclasses override the two result methods to
 * receive results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** A fragment as the app's helpers see it: its host, arguments and saved state. */
public class FragmentRef {
    public Context hostContext;
    public Bundle arguments;
    public Bundle savedState;
    public ViewModelOwnerHelper ownerHelper;
    public android.view.View view;

    /**
     * Returns null until hostContext is assigned.
     */
    public Context getHostContext() {
        return hostContext;
    }

    /** Delivers an activity result to this fragment; a plain fragment ignores it. */
    public void dispatchResult(int requestCode, int resultCode, Intent data) {
    }

    /** Delivers a permission result to this fragment; a plain fragment ignores it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
