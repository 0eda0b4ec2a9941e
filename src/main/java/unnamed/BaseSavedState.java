/*
 * The Parcelable constructor is used when a view's state is saved, and the Parcel-and-loader
 * constructor when it is read back during restore.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A view's saved state that keeps its superclass's state and reads it back with a class loader.
 */
public abstract class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcelable superState) {
        super(superState);
    }

    public BaseSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
