// Stand-in for androidx.fragment.app.Fragment: D attaches (calls onAttach), F creates the view,
// L resumes, K pauses, A is the view's lifecycle owner, r/t/W give the host.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by each lifecycle method to show that the superclass was called. */
    public boolean W;
    public Activity mHost;
    public View mView;
    public d1_2 mViewLifecycleOwner;
    public boolean mResumed;

    public void D(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
        W = true;
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void L() {
        W = true;
    }

    public void K() {
        W = true;
    }

    public final d1_2 A() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    public final Activity r() {
        return mHost;
    }

    public final Context t() {
        return mHost;
    }

    public final Context W() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }
}
