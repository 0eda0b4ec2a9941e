/*
 * Parcelable view state that adds a position and a checked flag to the base state. The parcel
 * constructor must read them in the order writeToParcel writes them, after the base fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends BaseSavedState {
  public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(3);

  public SavedState(Parcelable superState) {
    super(superState);
  }

  public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    position = in.readInt();
    checked = in.readInt() != 0;
  }

  public int position;

  public boolean checked;

  @Override public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(position);
    out.writeInt(checked ? 1 : 0);
  }

}
