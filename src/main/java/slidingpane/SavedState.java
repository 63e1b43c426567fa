/*
 * Parcelable state: the superclass state, then an open flag and a scroll position, in that order.
 */
package slidingpane;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.d0_2;

import savedstate.SavedStateBase;

/**
 * Saved state of the sliding pane layout.
 */
public final class SavedState extends SavedStateBase {

    public static final Creator<SavedState> CREATOR = new d0_2(5);
    public boolean isOpen;
    public int scrollPosition;

    public SavedState(Parcel in) {
        super(in, null);
        // Must read in the same order that writeToParcel writes; the open flag travels as an int,
        // where any nonzero value means true.
        isOpen = (in.readInt() != 0);
        scrollPosition = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isOpen ? 1 : 0);
        dest.writeInt(scrollPosition);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
