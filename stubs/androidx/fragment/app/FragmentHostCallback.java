// Stand-in for androidx.fragment.app.FragmentHostCallback: holds the fragment manager.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }
}
