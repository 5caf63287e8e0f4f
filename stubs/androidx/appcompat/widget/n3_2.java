// Stand-in for a merged Parcelable creator (obfuscated); kind 10 creates the side sheet's saved state.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SavedState;

public final class n3_2 implements Parcelable.ClassLoaderCreator<SavedState> {

    public n3_2(int kind) {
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
