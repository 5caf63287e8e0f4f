// Stand-in for androidx.customview's AbsSavedState (obfuscated): u is the superclass state, written
// first.
package p0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable u;

    protected b_2(Parcelable superState) {
        this.u = superState;
    }

    protected b_2(Parcel source, ClassLoader loader) {
        this.u = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(u, flags);
    }
}
