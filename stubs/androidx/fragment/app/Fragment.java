// Stand-in for androidx.fragment.app.Fragment: performAttach calls onAttach, onCreateView creates
// the view, onResume and onPause follow the host, and the host and the view's lifecycle owner are
// kept.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by each lifecycle method to show that the superclass was called. */
    public boolean mCalled;
    public Activity mHost;
    public View mView;
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    public boolean mResumed;

    public void performAttach(Context context) {
        // mCalled is neither cleared nor checked here, so an onAttach that skips super goes
        // unnoticed; AndroidX throws SuperNotCalledException.
        onAttach(context);
    }

    public void onAttach(Context context) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    public final Activity getActivity() {
        return mHost;
    }

    public final Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }
}
