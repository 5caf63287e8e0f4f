// Stand-in for an R8-merged Parcelable creator (no readable library name); kind 10 creates the side
// sheet's saved state.
package com.google.android.material.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {

    /**
     * The kind is ignored here, so every instance creates side sheet SavedState.
     */
    public SavedStateCreator(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
