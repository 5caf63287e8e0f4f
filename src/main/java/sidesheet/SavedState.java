/*
 * Saves and restores the side sheet's state as a single int. One constructor copies it from a
 * SideSheetBehavior, the other reads it back from a Parcel, and writeToParcel writes the
 * superclass state before the int.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SavedStateCreator;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Carries the sheet's state through a Parcel after the superclass state.
 */
public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(10);

    public final int state;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The int is read only after the superclass constructor has consumed its own state,
        // matching the write order in writeToParcel.
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(mSuperState, flags);
        parcel.writeInt(this.state);
    }

    public SavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.state;
    }
}
