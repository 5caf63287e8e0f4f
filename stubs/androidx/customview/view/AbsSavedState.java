// Stand-in for androidx.customview's AbsSavedState: mSuperState is the superclass state, written
// first.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable mSuperState;

    protected AbsSavedState(Parcelable superState) {
        // Accepts null here; AndroidX throws IllegalArgumentException for a null super state.
        this.mSuperState = superState;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        this.mSuperState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSuperState, flags);
    }
}
