/*
 * Holds references to the screen's views; both fields are null until they are assigned.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.HSListView;

/** The views of the file manager screen: its list and the full-size image preview. */
public final class FileManagerBinding {
    public HSListView list;
    public View preview;
}
